package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName

/**
 * 账号绑定口参数
 * @param account 提现用户账号 （非openId方式是账号，openId方式这里是用户名）[必填]
 * @param platformType 提现平台类型 [必填]
 * @param openId 三方获取的openid [可选]
 */
data class PayOutAccountConfigRequestBean(
    @SerializedName("account")
    val account: String,
    @SerializedName("platformType")
    val platformType: PlatformType,
    @SerializedName("openId")
    val openId: String? = null
)
