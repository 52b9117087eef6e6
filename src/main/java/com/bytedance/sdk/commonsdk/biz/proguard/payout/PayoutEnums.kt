/*
 * Defines the payment, payout-platform, withdrawal and pay-channel states, each with the int
 * written to and read from JSON and, for most, a Chinese display text.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.bytedance.sdk.commonsdk.biz.proguard.platform.EnumProperty

/**
 * State of a payment as the payment event stream reports it; TIMEOUT is set only by the client
 * when it stops waiting.
 */
enum class PaymentStatus(override val value: Int, val desc: String) : EnumProperty {
    UNPAID(0, "待支付"),
    PAID(1, "已支付"),
    CANCELLED(2, "已取消"),
    TIMEOUT(3, "支付超时"),
}

/** The platform of a payout account and of a withdrawal. */
enum class PlatformType(override val value: Int, val desc: String) : EnumProperty {
    /**
     * Numbers start at 1; PayChannel uses the same 1 and 2 for the same providers but is a
     * separate type.
     */
    ALIPAY(1, "支付宝"),
    WECHAT(2, "微信"),
}

/** State of a withdrawal (payout record). */
enum class WithdrawalStatus(override val value: Int, val desc: String) : EnumProperty {
    Applying(0, "申请中"),
    Processing(1, "处理中"),
    Success(2, "已到账"),
    Failed(3, "失败"),
}

/** The channel an order is paid through; sent as its int value by PayRequestBean. */
enum class PayChannel(override val value: Int) : EnumProperty {
    ALIPAY(1),
    WECHAT(2),
}
