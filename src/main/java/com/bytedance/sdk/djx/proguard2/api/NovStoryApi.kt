/*
 * Builds a form-encoded POST for a paged story list and turns the reply into a BookListResponse or
 * a DJXError for the caller. fetchStory merges the shared common parameters with only the filters
 * that are set, then hands the request to StoryCallback. StoryCallback parses the JSON body and
 * reports every outcome through the one optional IApiCallback, so a null callback silently drops
 * the result.
 */
package com.bytedance.sdk.djx.proguard2.api

import android.text.TextUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.NetClient
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.net.cb.NetCallback
import com.bytedance.sdk.djx.net.req.NetBuilder
import com.bytedance.sdk.djx.net.req.NetResponse
import com.bytedance.sdk.djx.net.req.k.OkPostBuilder
import com.bytedance.sdk.djx.proguard2.response.BookListResponse
import com.bytedance.sdk.djx.proguard2.shortstory.ShortStoryUrls
import com.bytedance.sdk.djx.proguard2.shortstory.toStringWithoutBrackets
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.NetUtils

/**
 * Desc: 小说故事单列
 */
object NovStoryApi {

    /**
     * 获取故事单列
     */
    fun fetchStory(
        storyParams: StoryParams,
        callback: IApiCallback<BookListResponse>?
    ) {
        val params = HashMap<String, Any?>()
        // Common parameters go in first, so any later key with the same name replaces the common
        // value.
        params.putAll(NetClient.getCommonParams())
        // A null or empty title or wildcard, and a null or non-positive categoryId, are left out
        // rather than sent empty; for example, categoryId 0 sends no category_id at all.
        storyParams.title?.takeIf { it.isNotEmpty() }?.let {
            params["title"] = it
        }
        storyParams.wildcard?.takeIf { it.isNotEmpty() }?.let {
            params["wildcard"] = it
        }
        storyParams.categoryId?.takeIf { it > 0 }?.let {
            params["category_id"] = it.toString()
        }
        if (storyParams.bookIds.isNotEmpty()) {
            // The ids travel as one string built by toStringWithoutBrackets, and the key is
            // omitted for an empty list.
            params["book_ids"] = storyParams.bookIds.toStringWithoutBrackets()
        }
        // page, num and order are always sent, defaulting to 1, 20 and 0.
        params["page"] = storyParams.page.toString()
        params["num"] = storyParams.num.toString()
        params["order"] = storyParams.order.toString()
        storyParams.currentBookId?.let {
            params["current_book_id"] = it.toString()
        }
        // The flag becomes "1" to filter out already played items and "0" otherwise.
        params["exclude_history"] = if (storyParams.isExcludeHistory) "1" else "0"
        (NetClient.post().url(ShortStoryUrls.getStoryListUrl())
            .addHeader("Content-Type", "application/x-www-form-urlencoded") as OkPostBuilder)
            .params(params)
            .go(StoryCallback(callback))
    }

    class StoryCallback(private val callback: IApiCallback<BookListResponse>?) : NetCallback<String>() {
        override fun onNetError(builder: NetBuilder<out NetBuilder<*>>?, code: Int, msg: String?, throwable: Throwable?) {
            val djxError = DJXError.build(code, msg)
            // The request id from the response headers is attached only when a builder is present.
            NetUtils.injectReqId(djxError, builder?.mResponseHeaders)
            callback?.onApiFailure(djxError, null)
        }

        override fun onNetSuccess(builder: NetBuilder<out NetBuilder<*>>?, resp: NetResponse<String>?) {
            try {
                // When JSON.build yields null, the -3 branch below reports the failure.
                val respJson = JSON.build(resp?.data)
                if (respJson != null) {
                    val bookListResponse = BookListResponse.fromJson(respJson)
                    if (bookListResponse.isOk()) {
                        callback?.onApiSuccess(bookListResponse)
                    } else {
                        val code = bookListResponse.code
                        if (TextUtils.isEmpty(bookListResponse.msg)) {
                            ErrCode.msg(code)
                        }
                        // Server-side failures pass the parsed response as well, so the caller can
                        // inspect its fields.
                        callback?.onApiFailure(bookListResponse.toDJXError(), bookListResponse)
                    }
                } else {
                    val code: Int = -3
                    LG.w("NovStoryApi", "getStory error: code = $code, msg = ${ErrCode.msg(code)}")
                    callback?.onApiFailure(DJXError.build(code, ErrCode.msg(code)), null)
                }
            } catch (e: Throwable) {
                // The try also wraps onApiSuccess, so an exception thrown inside the caller's own
                // success handler ends here and is followed by an onApiFailure with code -2.
                val code: Int = -2
                LG.e("NovStoryApi", "callback error", e)
                val djxError = DJXError.build(code, ErrCode.msg(code))
                NetUtils.injectReqId(djxError, builder?.mResponseHeaders)
                callback?.onApiFailure(djxError, null)
            }
        }
    }

    /**
     * 故事单列请求参数
     * exclude_history：是否过滤播放过的剧，1代表过滤0不过滤
     */
    data class StoryParams(
        var title: String? = null,
        var wildcard: String? = null,
        var categoryId: Int? = null,
        var bookIds: List<String> = emptyList(),
        var page: Int = 1,
        var num: Int = 20,
        var order: Int = 0,
        var currentBookId: Int? = null,
        var isExcludeHistory: Boolean = false
    )
}
