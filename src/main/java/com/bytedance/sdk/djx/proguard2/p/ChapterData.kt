/*
 * Models one chapter index entry read from JSON: the NovChapter info plus the paragraph lock
 * points that decide which paragraphs are open. Lock points are parsed leniently. A missing array
 * or unreadable entries leave fewer points, so more paragraphs count as unlocked.
 */
package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.djx.proguard2.chapter.ParagraphRight
import com.bytedance.sdk.djx.proguard2.z.ChapterItem
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.nov.api.model.NovChapter
import org.json.JSONArray
import org.json.JSONObject

data class ChapterData(
        private val chapterInfo : NovChapter,
        var lockPoints: List<ParagraphRight>
) : ChapterItem(chapterInfo.index, chapterInfo.name) {

    fun getChapterInfo(): NovChapter {
        return chapterInfo
    }

    // A paragraph without a lock point counts as unlocked.
    fun isUnlockedAt(paragraphIndex: Int): Boolean {
        // Only the first point with a matching index counts; for example, points [3 without right]
        // give false for 3 and true for 4.
        val paragraph = lockPoints.firstOrNull {
            it.index == paragraphIndex
        }
        return paragraph == null || paragraph.hasRight
    }

    fun hasLockedPoint(): Boolean {
        // Returns false when there are no lock points at all.
        return lockPoints.any { !it.hasRight }
    }

    override fun toString(): String {
        return "NovIndexData(chapterInfo=$chapterInfo, lockPoints=$lockPoints)"
    }

    companion object {

        fun fromJson(obj: JSONObject?): ChapterData? {
            obj ?: return null
            return ChapterData(
                    chapterInfo = NovChapter(
                            JSON.getString(obj, "index"),
                            JSON.getString(obj, "name"),
                            JSON.getInt(obj, "p_counts")
                    ),
                    lockPoints = parseLockPoints(JSON.getJsonArray(obj, "unlock_points"))
            )
        }

        private fun parseLockPoints(array: JSONArray?): List<ParagraphRight> {
            // A missing unlock_points array yields no lock points, so every paragraph counts as
            // unlocked.
            array ?: return emptyList()
            val result = mutableListOf<ParagraphRight>()
            for (i in 0 until array.length()) {
                // optJSONObject returns null for non-object entries, and those entries are dropped
                // along with any that ParagraphRight.fromJson rejects.
                val point = ParagraphRight.fromJson(array.optJSONObject(i))
                if (point != null) {
                    result.add(point)
                }
            }
            return result
        }
    }
}
