/*
 * Fetches one chapter's content for a fixed book and reports it to an RxJava Observer. doRequest
 * parses the chapter id and hands NovChapterApi a ChapterDetailCallback. The API answers through
 * onApiSuccess or onApiFailure, which forward to onResponse or onError.
 */
package com.bytedance.sdk.djx.proguard2.api

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import io.reactivex.Observer
import com.bytedance.sdk.djx.proguard2.chapter.ChapterContent
import com.bytedance.sdk.djx.proguard2.response.ChapterDetailResponse
import com.bytedance.sdk.djx.proguard2.client.ApiClient

/**
 * Adapts a chapter id string to the chapter-content API and routes the callback to an Observer.
 */
class ChapterDetailRequest(client: ApiClient) : ApiRequest<String, ChapterContent>() {
    private val requestName = "RequestChapterDetailInfo"
    private val bookId: String

    init {
        // The book id is read once here, so a request keeps the book it was built for.
        bookId = client.bookInfoProvider.bookData.bookId
    }

    override val tag: String
        get() = requestName

    override fun doRequest(chapterId: String, observer: Observer<in ChapterContent>) {
        // chapterId.toInt() throws NumberFormatException for a non-numeric id, before the API is
        // called.
        NovChapterApi.fetchChapterContent(
            bookId,
            chapterId.toInt(),
            ChapterDetailCallback(observer)
        )
    }

    class ChapterDetailCallback(private val observer: Observer<in ChapterContent>) : IApiCallback<ChapterDetailResponse> {
        fun onResponse(response: ChapterDetailResponse?) {
            // A null response becomes an onError with ErrCode.msg(-3); otherwise its data goes to
            // onNext. Neither path calls onComplete.
            response?.let {
                observer.onNext(it.getData())
            } ?: observer.onError(Throwable(ErrCode.msg(-3)))
        }

        /**
         * The response argument is ignored here; only the error message reaches the observer.
         */
        fun onError(error: DJXError, response: ChapterDetailResponse?) {
            observer.onError(Throwable(error.msg))
        }

        override fun onApiSuccess(response: ChapterDetailResponse?) {
            onResponse(response)
        }

        override fun onApiFailure(error: DJXError, response: ChapterDetailResponse?) {
            onError(error, response)
        }
    }
}
