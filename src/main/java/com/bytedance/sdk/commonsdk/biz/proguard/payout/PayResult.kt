package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName

/**
 * 支付相关数据模型
 */

/**
 * 支付结果响应
 */
data class PayResult(
    @SerializedName("qr_code")
    val qrCode: String
)
