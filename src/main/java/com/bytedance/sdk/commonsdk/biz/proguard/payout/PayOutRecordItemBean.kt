package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName

/**
 *
 * 提现记录接口--外层数据
 */
data class PayOutRecordItemBean (
    @SerializedName("actualAmount")
    val actualAmount: Double,
    @SerializedName("applyTime")
    val applyTime: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createUserId")
    val createUserId: Long,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("failReason")
    val failReason: String?,
    @SerializedName("handlingFee")
    val handlingFee: Double,
    @SerializedName("id")
    val id: Long,
    @SerializedName("processTime")
    val processTime: String,
    @SerializedName("remark")
    val remark: String,
    @SerializedName("status")
    val status: PaymentStatus,
    @SerializedName("withdrawalAccountId")
    val withdrawalAccountId: Long,
    @SerializedName("withdrawalAmount")
    val withdrawalAmount: Double,
    @SerializedName("withdrawalChannel")
    val withdrawalChannel: PlatformType
)
