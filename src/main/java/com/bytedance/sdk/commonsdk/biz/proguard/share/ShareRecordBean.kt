/*
 * Gson-mapped share request typed with ShareSource and ShareTarget instead of raw Int codes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName

/**
 * shortPlayIndex maps to the key index. A caller passing only source and target gets null for both
 * play fields and templateId 0.
 */
data class ShareRecordBean(
    @SerializedName("source")
    val source: ShareSource,
    @SerializedName("target")
    val target: ShareTarget,

    @SerializedName("shortPlayId")
    val shortPlayId: Int? = null,
    @SerializedName("index")
    val shortPlayIndex: Int? = null,
    @SerializedName("templateId")
    val templateId: Int = 0
)
