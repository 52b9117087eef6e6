/*
 * Builds a BookDetailResponse from JSON: parseComm reads the shared fields from the whole object,
 * then its "data" object is parsed into UnlockInfo and stored as the response data.
 */
package com.bytedance.sdk.djx.proguard2.response

import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.djx.proguard2.chapter.UnlockInfo
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

class BookDetailResponse : BaseDjxRsp<UnlockInfo>() {

    companion object Parser {
        fun fromJson(obj: JSONObject?): BookDetailResponse {
            val response = BookDetailResponse()
            response.parseComm(obj)

            val unlockInfo = UnlockInfo.fromJson(JSON.getJsonObject(obj, "data"))
            response.setData(unlockInfo)

            return response
        }
    }

}
