/*
 * Collects event parameters into a JSONObject and uploads them under an event name through
 * Upload4AppLog. Callers chain newEvent, then add calls, then send. Every add method swallows any
 * throwable and returns the builder, so a chain never breaks. send adds the shared version, site
 * and mode parameters just before the upload.
 */
package com.bytedance.sdk.djx.proguard2.applog

import android.text.TextUtils
import com.bytedance.sdk.djx.core.DevInfo
import com.bytedance.sdk.djx.net.log.Upload4AppLog
import com.bytedance.sdk.djx.utils.JSON
import org.json.JSONObject

class EventBuilder private constructor(private val eventName: String) {

    private val params = JSONObject()

    /**
     * If DevInfo.sSiteId is null or empty, site_id is left out because addString skips empty
     * values.
     */
    private fun addCommonParams() {
        this.addString("sdk_version", "2.7.0.0")
        this.addString("site_id", DevInfo.sSiteId)
        this.addString("mode", "mini_story")
    }

    /**
     * Both key and value must be non-empty. A null or "" value omits the key instead of storing an
     * empty string.
     */
    fun addString(key: String?, value: String?): EventBuilder {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                JSON.putObject(params, key, value)
            }
        } catch (ignore: Throwable) {
        }
        return this
    }

    /**
     * Numbers are stored even when zero. Only an empty key is skipped.
     */
    fun addLong(key: String?, value: Long): EventBuilder {
        try {
            if (!TextUtils.isEmpty(key)) {
                JSON.putLong(params, key, value)
            }
        } catch (ignore: Throwable) {
        }
        return this
    }

    fun addInt(key: String?, value: Int): EventBuilder {
        try {
            if (!TextUtils.isEmpty(key)) {
                JSON.putInt(params, key, value)
            }
        } catch (ignore: Throwable) {
        }
        return this
    }

    /**
     * params is not cleared, so calling send twice uploads the same parameters again.
     */
    fun send() {
        addCommonParams()
        Upload4AppLog.DEFAULT.send(eventName, null, params, null)
    }

    companion object EventFactory {

        fun newEvent(event: String): EventBuilder {
            return EventBuilder(event)
        }
    }
}
