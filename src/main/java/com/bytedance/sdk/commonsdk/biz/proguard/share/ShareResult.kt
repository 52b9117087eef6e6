package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName as c

/**
 * target is a plain Int here, while ShareRecordBean uses ShareTarget.
 */
data class ShareResult(
    @c("target")
    val target: Int,
    @c("textContent")
    val textContent: String,
    @c("url")
    val url: String
)
