/*
 * Parses a paged list of books. parseComm reads the shared fields from the top-level object, while
 * total, has_more and list are all read from the nested "data" object. Each list entry becomes a
 * NovBookData in array order.
 */
package com.bytedance.sdk.djx.proguard2.response

import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.djx.proguard2.p.NovBookData
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONArray
import org.json.JSONObject

class BookListResponse : BaseDjxRsp<List<NovBookData>>() {

    /**
     * total and hasMore stay 0 and false until fromJson sets them; only this class can change
     * them.
     */
    var total = 0
        private set
    var hasMore = false
        private set

    companion object Parser {
        fun fromJson(json: JSONObject?): BookListResponse {
            val response = BookListResponse()

            response.parseComm(json)

            val data = JSON.getJsonObject(json, "data")
            // The paging counts are read from "data", beside "list", not from the top-level object
            // that parseComm reads.
            response.total = JSON.getInt(data, "total")
            response.hasMore = JSON.getBoolean(data, "has_more")

            val books = parseList(JSON.getJsonArray(data, "list"))
            response.setData(books)

            return response
        }

        /**
         * Returns null when "list" is missing and an empty list when it is empty; every index,
         * even a non-object one, is passed to NovBookData.fromJson.
         */
        private fun parseList(array: JSONArray?): List<NovBookData>? {
            array?.let {
                val size = it.length()
                val list = mutableListOf<NovBookData>()
                for ( i in 0 until size) {
                    list.add(NovBookData.fromJson(it.optJSONObject(i)))
                }
                return list
            }
            return null
        }
    }

}
