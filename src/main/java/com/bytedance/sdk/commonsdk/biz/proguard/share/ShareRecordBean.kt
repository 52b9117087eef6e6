package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName as c

/**
 * The JSON key "index" maps to shortPlayIndex. Omitted play fields default to null, and templateId
 * defaults to 0.
 */
data class ShareRecordBean(
    @c("source")
    val source: ShareSource,
    @c("target")
    val target: ShareTarget,

    @c("shortPlayId")
    val shortPlayId: Int? = null,
    @c("index")
    val shortPlayIndex: Int? = null,
    @c("templateId")
    val templateId: Int = 0
)
