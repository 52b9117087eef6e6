/*
 * Parses chapter JSON into a record whose content is public while the book id, index and progress
 * stay private.
 */
package com.bytedance.sdk.djx.proguard2.chapter

import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

data class ChapterContent(
    private val bookId: String,
    private val index: Int,
    val content: String,
    private val progress: Int,
) {
    companion object {
        /**
         * Returns null for a null input; otherwise reads book_id, index, content and progress into
         * the constructor.
         */
        fun fromJson(json: JSONObject?): ChapterContent? {
            json?.let {
                val bookId = JSON.getString(it, "book_id")
                val index = JSON.getInt(it, "index")
                val content = JSON.getString(it, "content")
                val progress = JSON.getInt(it, "progress")
                return ChapterContent(bookId, index, content, progress)
            }
            return null
        }
    }
}
