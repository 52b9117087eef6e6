/*
 * Parses a string into a JSONObject, throwing JSONException on malformed input.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun String.parseJson(): JSONObject {
    return JSONObject(this)
}
