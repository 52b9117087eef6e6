/*
 * Parses a book's chapter list from the "chapters" array inside "data". setData is called only
 * when that array exists and has at least one entry. Otherwise the response keeps only what
 * parseComm read.
 */
package com.bytedance.sdk.djx.proguard2.response

import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.djx.proguard2.p.ChapterData
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONArray
import org.json.JSONObject

class ChapterListResponse : BaseDjxRsp<List<ChapterData>>() {

    companion object Parser {
        fun fromJson(json: JSONObject): ChapterListResponse {
            val response = ChapterListResponse()
            response.parseComm(json)
            JSON.getJsonArray(JSON.getJsonObject(json, "data"), "chapters")?.apply {
                takeIf { it.length() > 0 }?.let {
                    response.setData(parseChapters(it))
                }
            }
            return response
        }

        private fun parseChapters(array: JSONArray): List<ChapterData> {
            val list = mutableListOf<ChapterData>()
            for (i in 0 until array.length()) {
                // Entries for which ChapterData.fromJson returns null are dropped, so three
                // entries with one such result give a two-item list.
                ChapterData.fromJson(array.optJSONObject(i))?.apply {
                    list.add(this)
                }
            }
            return list
        }
    }

}
