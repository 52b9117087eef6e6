package com.bytedance.sdk.commonsdk.biz.proguard.realname

import com.google.gson.annotations.SerializedName

data class UserInfoBean(
    @SerializedName("account")
    val account: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("createTime")
    val createTime: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("invitationCode")
    val invitationCode: String,
    @SerializedName("levelIcon")
    val levelIcon: String?,
    @SerializedName("levelName")
    val levelName: String?,
    @SerializedName("noticeList")
    val noticeList: List<Notice>,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("fillInvitationCode")
    val fillInvitationCode: Boolean,
    @SerializedName("realName")
    val realName: String?,
    @SerializedName("idCardNum")
    val idCardNum: String?
) {
    /**
     * readStatus is the only var, so a notice can be marked read in place while every other field
     * stays as received. The status and type codes are kept as raw Ints.
     */
    data class Notice(
        @SerializedName("cancelTime")
        val cancelTime: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("createTime")
        val createTime: String,
        @SerializedName("createUserId")
        val createUserId: String,
        @SerializedName("createUserName")
        val createUserName: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("publicOrgId")
        val publicOrgId: String,
        @SerializedName("publicOrgName")
        val publicOrgName: String,
        @SerializedName("publicTime")
        val publicTime: String,
        @SerializedName("publicUserId")
        val publicUserId: String,
        @SerializedName("publicUserName")
        val publicUserName: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("type")
        val type: Int,
        @SerializedName("updateTime")
        val updateTime: String,
        @SerializedName("updateUserId")
        val updateUserId: String,
        @SerializedName("updateUserName")
        val updateUserName: String,
        @SerializedName("readStatus")
        var readStatus: Int
    )
}
