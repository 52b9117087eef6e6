/*
 * Gson-mapped share record with the short play id and index, template id, numeric source and
 * target codes, creator and updater details, and an optional invitation code.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName

/**
 * Only invitationCode is declared nullable. Gson fills fields reflectively, so a key missing from
 * the JSON can still leave a non-null String property null at runtime.
 */
data class ShareDetailBean(
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("createUserId")
    val createUserId: Long,
    @SerializedName("createUserName")
    val createUserName: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("index")
    val index: Int,
    @SerializedName("shortPlayId")
    val shortPlayId: Int,
    @SerializedName("source")
    val source: Int,
    @SerializedName("target")
    val target: Int,
    @SerializedName("templateId")
    val templateId: Int,
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("updateUserId")
    val updateUserId: Int,
    @SerializedName("updateUserName")
    val updateUserName: String,
    @SerializedName("invitationCode")
    val invitationCode: String?,
)
