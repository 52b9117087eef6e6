/*
 * Gson body of a help-and-feedback submission.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

import com.google.gson.annotations.SerializedName

/** Help-and-feedback text, with the ids of uploaded images (or none). */
data class FeedbackRequest(
    @SerializedName("contact") val contact: String,
    @SerializedName("content") val content: String,
    @SerializedName("images") val images: List<Image>?,
) {
    /**
     * Serialised as {"uuid": id}, one entry per attached image.
     */
    data class Image(@SerializedName("uuid") val uuid: String)
}
