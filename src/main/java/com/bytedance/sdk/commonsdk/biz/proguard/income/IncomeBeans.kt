package com.bytedance.sdk.commonsdk.biz.proguard.income

import com.google.gson.annotations.SerializedName

/** One change of a balance; amount is signed ("+5", "-1.5"), balance is the balance after it. */
data class IncomeRecord(
    @SerializedName("title") val title: String,
    @SerializedName("time") val time: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("balance") val balance: String,
)

/** The three balances of the welfare page. */
data class IncomeSummary(
    @SerializedName("pinecone") val pinecone: Long,
    @SerializedName("cash") val cash: String,
    @SerializedName("points") val points: String,
)

/** The points account: balance, its cash value and whether it may be exchanged now. */
data class PointAccount(
    @SerializedName("points") val points: String,
    @SerializedName("cash") val cash: String,
    @SerializedName("canWithdraw") val canWithdraw: Boolean,
)

/** One change of the points balance. */
data class PointLog(
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: String,
    @SerializedName("balance") val balance: String,
    @SerializedName("createTime") val createTime: String,
)

/** Exchanges points for cash. */
data class PointWithdrawRequest(@SerializedName("points") val points: String)
