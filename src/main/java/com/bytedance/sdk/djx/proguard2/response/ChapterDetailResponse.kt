/*
 * Builds a ChapterDetailResponse from a non-null JSON object. parseComm reads the shared fields,
 * then the "data" object is parsed into ChapterContent and stored as the response data, which
 * ChapterDetailRequest passes to its observer.
 */
package com.bytedance.sdk.djx.proguard2.response

import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.djx.proguard2.chapter.ChapterContent
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

class ChapterDetailResponse : BaseDjxRsp<ChapterContent>() {

    companion object Parser {
        fun fromJson(json: JSONObject): ChapterDetailResponse {
            val response = ChapterDetailResponse()
            response.parseComm(json)

            val chapterContent = ChapterContent.fromJson(JSON.getJsonObject(json, "data"))
            response.setData(chapterContent)

            return response
        }
    }

}
