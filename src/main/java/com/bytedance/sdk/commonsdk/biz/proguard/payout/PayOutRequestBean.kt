package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName

/**
 * 申请提现请求参数
 *
 * @param amount 提现金额
 * @param deviceId 设备ID
 * @param deviceType 设备类型
 * @param withdrawalAccountId 提现账号ID
 */
data class PayOutRequestBean (
    @SerializedName("amount")
    val amount: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceType")
    val deviceType: String,
    @SerializedName("withdrawalAccountId")
    val withdrawalAccountId: Long
)
