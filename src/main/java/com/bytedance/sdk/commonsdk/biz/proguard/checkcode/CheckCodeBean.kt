package com.bytedance.sdk.commonsdk.biz.proguard.checkcode

import com.google.gson.annotations.SerializedName

/** A check-code image and the page it belongs to. */
data class CheckCodeBean(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("url") val url: String,
)
