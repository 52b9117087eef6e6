package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.djx.proguard2.z.BookData
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.nov.api.model.NovStory
import org.json.JSONObject

data class NovBookData(val story: NovStory) : BookData(story.id.toString()) {

    companion object {

        fun fromJson(json: JSONObject?): NovBookData {
            // Each JSON key maps by position to a NovStory constructor argument. favorite_state
            // counts as favorited only when it is exactly "1"; any other value gives false.
            return NovBookData(
                NovStory(
                    JSON.getInt(json, "book_id"),
                    JSON.getString(json, "title"),
                    JSON.getString(json, "desc"),
                    JSON.getString(json, "content_truncation"),
                    JSON.getString(json, "author"),
                    JSON.getString(json, "cover_image"),
                    JSON.getInt(json, "cover_type"),
                    JSON.getInt(json, "category_id"),
                    JSON.getString(json, "category_name"),
                    JSON.getInt(json, "total"),
                    JSON.getLong(json, "create_time"),
                    JSON.getInt(json, "index"),
                    JSON.getDouble(json, "progress").toFloat(),
                    JSON.getInt(json, "stats_count"),
                    "1" == JSON.getString(json, "favorite_state"),
                    JSON.getString(json, "favorite_time"),
                    JSON.getLong(json, "action_time")
                )
            )
        }
    }

    init {
        // Title and availability are set on every instance, including ones built directly rather
        // than through fromJson.
        super.setTitle(story.title)
        super.setAvailable(true)
    }
}
