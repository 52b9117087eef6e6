package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * 充值支付请求参数
 *
 * @param channel 支付通道
 * @param orderId 订单ID
 * @param paymentChannel 支付通道值
 */
data class PayRequestBean (
    @Transient
    val channel: PayChannel,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("channel")
    val paymentChannel: Int = channel.value
)
