package com.bytedance.sdk.commonsdk.biz.proguard.payout

import com.google.gson.annotations.SerializedName

/**
 *  提现账户信息
 * @param account 账户
 * @param createTime 创建时间
 * @param updateTime 更新时间
 * @param createUserId 创建用户ID
 * @param createUserName 创建用户名
 * @param id 账户ID
 * @param isDelete 是否已删除
 * @param openId 第三方账户的openId
 * @param platformType 提现平台类型枚举
 */
data class PayOutAccount(
    @SerializedName("account")
    val account: String,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("createUserId")
    val createUserId: Long,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("isDelete")
    val isDelete: Boolean,
    @SerializedName("openId")
    val openId: String,
    @SerializedName("platformType")
    val platformType: PlatformType
)
