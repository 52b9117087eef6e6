/*
 * Sends form-encoded POST requests to the short-story endpoints: favorites list, history list,
 * progress, favorite state and action reports. Every request starts from a private copy of
 * NetClient's common parameters, then adds its own fields. Each request is paired with a nested
 * NetCallback that parses the string body as JSON, builds a response model and calls either
 * onApiSuccess or onApiFailure on the optional listener. Failures carry a DJXError, with the
 * request id taken from the response headers where errorFrom or injectReqId is used. A body that
 * cannot be read as JSON, or any exception, is reported as code -3.
 */
package com.bytedance.sdk.djx.proguard2.api

import android.text.TextUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.NetClient
import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.djx.net.api.BaseRsp
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.net.cb.NetCallback
import com.bytedance.sdk.djx.net.req.NetBuilder
import com.bytedance.sdk.djx.net.req.NetResponse
import com.bytedance.sdk.djx.proguard2.response.BookDetailResponse
import com.bytedance.sdk.djx.proguard2.response.BookListResponse
import com.bytedance.sdk.djx.proguard2.shortstory.ShortStoryUrls
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.NetUtils
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * A singleton whose only own state is TAG, so each public method builds an independent request and
 * can be called from anywhere without setup.
 */
object NovActionApi {

    /**
     * 拉取收藏章节列表
     */
    fun loadChapters(page: Int, number: Int, callback: IApiCallback<BookListResponse>?) {
        // Posts to the favorite list URL. Paging values go out as decimal strings, e.g. page 2 and
        // number 20 become page=2&num=20. The listener may be null; the body is then still parsed
        // but the result is dropped.
        NetClient.post()
            .url(ShortStoryUrls.getFavoriteListUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .params(buildCommonParams())
            .addParam("page", page.toString())
            .addParam("num", number.toString())
            .go(ChapterListCallback(callback))
    }

    /**
     * 拉取书籍列表
     */
    fun loadBooks(page: Int, number: Int, callback: IApiCallback<BookListResponse>?) {
        // Same request shape as loadChapters but aimed at the history list URL; both parse their
        // result into BookListResponse.
        NetClient.post()
            .url(ShortStoryUrls.getHistoryListUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .params(buildCommonParams())
            .addParam("page", page.toString())
            .addParam("num", number.toString())
            .go(BookListCallback(callback))
    }

    /**
     * 上报进度
     */
    fun reportProgress(
        bookId: String,
        index: String,
        progress: Int,
        callback: IApiCallback<BookDetailResponse>?
    ) {
        // Posts to the URL returned by getUnlockUrl. The result is parsed as a BookDetailResponse
        // rather than a plain status.
        NetClient.post()
            .url(ShortStoryUrls.getUnlockUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .params(buildCommonParams())
            .addParam("book_id", bookId)
            .addParam("index", index)
            .addParam("progress", progress.toString())
            .go(ProgressCallback(callback))
    }

    /**
     * 收藏
     */
    fun setFavorite(
        bookId: String,
        favorite: Boolean,
        callback: IApiCallback<BaseRsp>?
    ) {
        // The boolean goes out as "1" for true and "2" for false, not "0", so the server-side
        // mapping must match this pair.
        NetClient.post()
            .url(ShortStoryUrls.getFavoriteUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .params(buildCommonParams())
            .addParam("book_id", bookId)
            .addParam("state", if (favorite) "1" else "2") // 1-已收藏；2-未收藏
            .go(FavoriteCallback(callback))
    }

    /**
     * 上报行为
     */
    fun reportAction(
        action: ActionType,
        params: ActionParams,
        callback: IApiCallback<BaseRsp>?
    ) {
        // The params field is the string form of toJsonArray, a one-element array such as
        // [{"book_id":123,"index":4,"p_id":7,"action_time":5000}]. If toJsonArray returns null,
        // Kotlin's nullable toString sends the literal text "null".
        NetClient.post()
            .url(ShortStoryUrls.getActionReportUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .params(buildCommonParams())
            .addParam("action", action.label)
            .addParam("params", params.toJsonArray().toString())
            .go(ActionCallback(callback))
    }


    /**
     * Has three outcomes. Success gives the parsed model. A server rejection gives a DJXError plus
     * the model. An unreadable body or an exception gives code -3 with a null model.
     */
    class ChapterListCallback(private val callback: IApiCallback<BookListResponse>?) :
        NetCallback<String>() {
        override fun onNetSuccess(
            builder: NetBuilder<*>?,
            resp: NetResponse<String?>?
        ) {
            try {
                // resp or its data may be null here; a null result from JSON.build falls into the
                // -3 branch below instead of throwing.
                val jsonObj = JSON.build(resp?.data)
                if (jsonObj != null) {
                    val rsp: BookListResponse =
                        BookListResponse.fromJson(jsonObj)
                    // isOk from the parsed model decides the branch. On failure, the error is
                    // built from the model itself and gets the request id from the response
                    // headers, so server rejections can be traced.
                    if (rsp.isOk) {
                        callback?.onApiSuccess(rsp)
                    } else {
                        val code: Int = rsp.code
                        var msg: String? = rsp.msg
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrCode.msg(code)
                        }
                        val err: DJXError = rsp.toDJXError()
                        NetUtils.injectReqId(err, builder?.mResponseHeaders)
                        callback?.onApiFailure(err, rsp)
                    }
                } else {
                    LG.w(
                        TAG,
                        "postStoryFavorite error: code = " + -3 + ", msg = " + ErrCode.msg(
                            -3
                        )
                    )
                    callback?.onApiFailure(
                        errorFrom(
                            -3,
                            ErrCode.msg(-3),
                            builder
                        ), null
                    )
                }
            } catch (e: Throwable) {
                LG.e(TAG, "callback error", e)
                callback?.onApiFailure(
                    errorFrom(
                        -3,
                        ErrCode.msg(-3),
                        builder
                    ), null
                )
            }
        }

        /**
         * Transport-level failure: status and msg are forwarded unchanged, the Throwable is not
         * passed on, and no model exists, so null is sent.
         */
        override fun onNetError(
            builder: NetBuilder<*>?,
            status: Int,
            msg: String?,
            e: Throwable?
        ) {
            callback?.onApiFailure(errorFrom(status, msg, builder), null)
        }
    }

    /**
     * Parses exactly like ChapterListCallback into BookListResponse; only the request that uses it
     * differs.
     */
    class BookListCallback(private val callback: IApiCallback<BookListResponse>?) :
        NetCallback<String>() {
        override fun onNetSuccess(
            builder: NetBuilder<*>?,
            resp: NetResponse<String?>?
        ) {
            try {
                val jsonObj = JSON.build(resp?.data)
                if (jsonObj != null) {
                    val rsp: BookListResponse =
                        BookListResponse.fromJson(jsonObj)
                    if (rsp.isOk) {
                        callback?.onApiSuccess(rsp)
                    } else {
                        val code: Int = rsp.code
                        var msg: String? = rsp.msg
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrCode.msg(code)
                        }
                        val err: DJXError = rsp.toDJXError()
                        NetUtils.injectReqId(err, builder?.mResponseHeaders)
                        callback?.onApiFailure(err, rsp)
                    }
                } else {
                    LG.w(
                        TAG,
                        "postStoryFavorite error: code = " + -3 + ", msg = " + ErrCode.msg(
                            -3
                        )
                    )
                    callback?.onApiFailure(
                        errorFrom(
                            -3,
                            ErrCode.msg(-3),
                            builder
                        ), null
                    )
                }
            } catch (e: Throwable) {
                LG.e(TAG, "callback error", e)
                callback?.onApiFailure(
                    errorFrom(
                        -3,
                        ErrCode.msg(-3),
                        builder
                    ), null
                )
            }
        }

        override fun onNetError(
            builder: NetBuilder<*>?,
            status: Int,
            msg: String?,
            e: Throwable?
        ) {
            callback?.onApiFailure(errorFrom(status, msg, builder), null)
        }
    }

    /**
     * Same flow as the list callbacks, but the body is parsed into BookDetailResponse for the
     * progress request.
     */
    class ProgressCallback(private val callback: IApiCallback<BookDetailResponse>?) :
        NetCallback<String>() {
        override fun onNetSuccess(
            builder: NetBuilder<*>?,
            resp: NetResponse<String?>?
        ) {
            try {
                val jsonObj = JSON.build(resp?.data)
                if (jsonObj != null) {
                    val rsp: BookDetailResponse =
                        BookDetailResponse.fromJson(jsonObj)
                    if (rsp.isOk) {
                        callback?.onApiSuccess(rsp)
                    } else {
                        val code: Int = rsp.code
                        var msg: String? = rsp.msg
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrCode.msg(code)
                        }
                        val err: DJXError = rsp.toDJXError()
                        NetUtils.injectReqId(err, builder?.mResponseHeaders)
                        callback?.onApiFailure(err, rsp)
                    }
                } else {
                    LG.w(
                        TAG,
                        "postStoryFavorite error: code = " + -3 + ", msg = " + ErrCode.msg(
                            -3
                        )
                    )
                    callback?.onApiFailure(
                        errorFrom(
                            -3,
                            ErrCode.msg(-3),
                            builder
                        ), null
                    )
                }
            } catch (e: Throwable) {
                LG.e(TAG, "callback error", e)
                callback?.onApiFailure(
                    errorFrom(
                        -3,
                        ErrCode.msg(-3),
                        builder
                    ), null
                )
            }
        }

        override fun onNetError(
            builder: NetBuilder<*>?,
            status: Int,
            msg: String?,
            e: Throwable?
        ) {
            callback?.onApiFailure(errorFrom(status, msg, builder), null)
        }
    }

    /**
     * The favorite request has no dedicated model, so only the common status fields of the body
     * are read.
     */
    class FavoriteCallback(private val callback: IApiCallback<BaseRsp>?) :
        NetCallback<String>() {
        override fun onNetSuccess(
            builder: NetBuilder<*>?,
            resp: NetResponse<String?>?
        ) {
            try {
                val jsonObj = JSON.build(resp?.data)
                if (jsonObj != null) {
                    // BaseDjxRsp.parseComm fills just the shared code and message fields, and isOk
                    // is judged from those.
                    val rsp: BaseRsp = BaseDjxRsp<BaseRsp>()
                    rsp.parseComm(jsonObj)
                    if (rsp.isOk) {
                        callback?.onApiSuccess(rsp)
                    } else {
                        val code: Int = rsp.getCode()
                        var msg: String? = rsp.getMsg()
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrCode.msg(code)
                        }
                        val err: DJXError = rsp.toDJXError()
                        NetUtils.injectReqId(err, builder?.mResponseHeaders)
                        callback?.onApiFailure(err, rsp)
                    }
                } else {
                    LG.w(
                        TAG,
                        "postStoryFavorite error: code = " + -3 + ", msg = " + ErrCode.msg(
                            -3
                        )
                    )
                    callback?.onApiFailure(
                        errorFrom(
                            -3,
                            ErrCode.msg(-3),
                            builder
                        ), null
                    )
                }
            } catch (e: Throwable) {
                // Unlike the other callbacks, this catch branch builds the error directly, so no
                // request id is attached to it.
                LG.e(TAG, "callback error", e)
                callback?.onApiFailure(
                    DJXError.build(
                        -3,
                        ErrCode.msg(-3)
                    ), null
                )
            }
        }

        override fun onNetError(
            builder: NetBuilder<*>?,
            status: Int,
            msg: String?,
            e: Throwable?
        ) {
            callback?.onApiFailure(errorFrom(status, msg, builder), null)
        }
    }

    /**
     * Handles the action-report result with the same common-field parsing as FavoriteCallback.
     */
    class ActionCallback(private val callback: IApiCallback<BaseRsp>?) :
        NetCallback<String>() {

        override fun onNetSuccess(
            builder: NetBuilder<*>?,
            resp: NetResponse<String?>?
        ) {
            try {
                val jsonObj = JSON.build(resp?.data)
                if (jsonObj != null) {
                    val rsp: BaseRsp = BaseDjxRsp<BaseRsp>()
                    rsp.parseComm(jsonObj)
                    if (rsp.isOk) {
                        callback?.onApiSuccess(rsp)
                    } else {
                        val code: Int = rsp.getCode()
                        var msg: String? = rsp.getMsg()
                        if (TextUtils.isEmpty(msg)) {
                            msg = ErrCode.msg(code)
                        }
                        val err: DJXError = rsp.toDJXError()
                        NetUtils.injectReqId(err, builder?.mResponseHeaders)
                        callback?.onApiFailure(err, rsp)
                    }
                } else {
                    LG.w(
                        TAG,
                        "postStoryFavorite error: code = " + -3 + ", msg = " + ErrCode.msg(
                            -3
                        )
                    )
                    // The unreadable-JSON branch here builds the error without a request id, while
                    // the catch branch below attaches one through errorFrom.
                    callback?.onApiFailure(
                        DJXError.build(
                            -3,
                            ErrCode.msg(-3)
                        ), null
                    )
                }
            } catch (e: Throwable) {
                LG.e(TAG, "callback error", e)
                callback?.onApiFailure(
                    errorFrom(
                        -3,
                        ErrCode.msg(-3),
                        builder
                    ), null
                )
            }
        }

        override fun onNetError(
            builder: NetBuilder<*>?,
            status: Int,
            msg: String?,
            e: Throwable?
        ) {
            callback?.onApiFailure(errorFrom(status, msg, builder), null)
        }
    }

    /**
     * 行为上报Action
     */
    enum class ActionType(val label: String) {
        /**
         * label is the exact wire value sent as the action parameter, so renaming a constant is
         * harmless but changing a label changes the request.
         */
        CLICK("click"), PROGRESS("progress")
    }

    /**
     * 行为上报参数
     */
    data class ActionParams(val bookId: String, val index: Int, val paraId: Int, val actionTime:Long) {

        /**
         * Wraps toMap in an org.json object. Any failure is logged and turned into null rather
         * than thrown, so callers must accept a null result.
         */
        fun toJsonObject(): org.json.JSONObject? {
            try {
                return org.json.JSONObject(toMap())
            } catch (e: Throwable) {
                LG.w(TAG, "NovActionParams toJson error, msg = ${e.message}")
                return null
            }
        }

        /**
         * Wraps the single object from toJsonObject in an array, the shape reportAction sends;
         * errors are logged and give null.
         */
        fun toJsonArray(): org.json.JSONArray? {
            try {
                return org.json.JSONArray().apply {
                    put(toJsonObject())
                }
            } catch (e: Throwable) {
                LG.w(TAG, "NovActionParams toJson error, msg = ${e.message}")
                return null
            }
        }

        /**
         * LinkedHashMap keeps insertion order, so the JSON keys appear as book_id, index, p_id,
         * action_time.
         */
        fun toMap(): Map<String, Any> {
            val map = LinkedHashMap<String, Any>()
            // bookId is sent as a number, not a string: "123" becomes 123L, while a non-numeric id
            // such as "abc" becomes 0.
            map["book_id"] = bookId.toLongOrNull() ?: 0L
            map["index"] = index
            map["p_id"] = paraId
            map["action_time"] = actionTime
            return map
        }

        /**
         * Replaces the generated data-class text with the NovActionParams name but lists the same
         * four fields in declaration order.
         */
        override fun toString(): String {
            return "NovActionParams(bookId=$bookId, index=$index, paraId=$paraId, actionTime=$actionTime)"
        }

    }

    /**
     * Copies the entries into a new HashMap, so each request gets its own map instead of the one
     * returned by getCommonParams.
     */
    private fun buildCommonParams(): Map<String, String> {
        val params = HashMap<String, String>()
        params.putAll(NetClient.getCommonParams())
        return params
    }

    /**
     * Builds the error from a status and message, then adds the request id from the response
     * headers. A null builder passes null headers to injectReqId.
     */
    private fun errorFrom(
        status: Int,
        msg: String?,
        builder: NetBuilder<*>?
    ): DJXError {
        val error = DJXError.build(status, msg)
        NetUtils.injectReqId(error, builder?.mResponseHeaders)
        return error
    }

    /**
     * Shared log tag, used by the object's methods and by every nested callback and ActionParams.
     */
    private const val TAG = "NovActionApi"

}
