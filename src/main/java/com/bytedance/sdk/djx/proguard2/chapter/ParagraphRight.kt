/*
 * Parses a paragraph's access flag from JSON; hasRight is mutable after parsing.
 */
package com.bytedance.sdk.djx.proguard2.chapter

import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

data class ParagraphRight(
    val index: Int,
    var hasRight: Boolean
) {
    companion object {
        fun fromJson(json: JSONObject?): ParagraphRight? {
            json?.let {
                // The index field is read from the progress key.
                val index = JSON.getInt(it, "progress")
                val hasRight = JSON.getBoolean(it, "has_right")
                return ParagraphRight(index, hasRight)
            }
            return null
        }
    }
}
