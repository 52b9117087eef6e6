/*
 * Gson-mapped share output with a numeric target code, textContent and url.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName

data class ShareResult(
    @SerializedName("target")
    val target: Int,
    @SerializedName("textContent")
    val textContent: String,
    @SerializedName("url")
    val url: String
)
