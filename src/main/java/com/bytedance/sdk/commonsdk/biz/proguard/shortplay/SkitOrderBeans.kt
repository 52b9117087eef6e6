package com.bytedance.sdk.commonsdk.biz.proguard.shortplay

import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.google.gson.annotations.SerializedName

/** Buys quantity shares of a skit; with useCash the cash balance pays first. */
data class CreateOrderRequest(
    @SerializedName("shortPlayId") val shortPlayId: Long,
    @SerializedName("quantity") val quantity: String,
    @SerializedName("useCash") val useCash: Boolean,
)

/** An order for skit shares: what is left to pay (amount) and the payment state. */
data class SkitOrder(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("title") val title: String,
    @SerializedName("coverImage") val coverImage: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("price") val price: Double,
    @SerializedName("amount") val amount: Double,
    @SerializedName("points") val points: Double,
    @SerializedName("payData") val payData: String,
    @SerializedName("createTime") val createTime: String,
    @SerializedName("status") val status: PaymentStatus,
)
