package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName

/** Asks the server for the text and link to share; shortPlayId and index name a skit episode or are 0. */
data class ShareRequest(
    @SerializedName("source") val source: ShareSource,
    @SerializedName("type") val type: ShareType,
    @SerializedName("shortPlayId") val shortPlayId: Int,
    @SerializedName("index") val index: Int,
)

/** An invitation code typed in by the user. */
data class InvitationCodeRequest(@SerializedName("code") val code: Int)
