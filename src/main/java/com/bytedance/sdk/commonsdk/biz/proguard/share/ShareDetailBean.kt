package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName as c

/**
 * invitationCode is the only nullable field. createUserId is Long while updateUserId is Int.
 */
data class ShareDetailBean(
    @c("createTime")
    val createTime: String,
    @c("createUserId")
    val createUserId: Long,
    @c("createUserName")
    val createUserName: String,
    @c("id")
    val id: Long,
    @c("index")
    val index: Int,
    @c("shortPlayId")
    val shortPlayId: Int,
    @c("source")
    val source: Int,
    @c("target")
    val target: Int,
    @c("templateId")
    val templateId: Int,
    @c("updateTime")
    val updateTime: String,
    @c("updateUserId")
    val updateUserId: Int,
    @c("updateUserName")
    val updateUserName: String,
    @c("invitationCode")
    val invitationCode: String?,
)
