package com.bytedance.sdk.commonsdk.biz.proguard.sse

import okhttp3.internal.sse.RealEventSource
import okhttp3.OkHttpClient
import okhttp3.Response

object EventSources {

    /**
     * Returns a [EventSource.Factory] which creates [EventSource] instances using [client].
     */
    @JvmStatic
    fun eventSourceFactory(client: OkHttpClient): EventSource.Factory {
        return EventSource.Factory { request, listener ->
            // 处理参数
            val finalRequest = if (request.header("Accept") == null) {
                // An Accept header set by the caller is kept as is; text/event-stream is added
                // only when none is present.
                request.newBuilder().addHeader("Accept", "text/event-stream").build()
            } else {
                request
            }
            // 发起请求
            val eventSource = RealEventSource(finalRequest, listener)
            // The source is connected before it is returned to the caller.
            eventSource.connect(client)
            // 返回结果
            eventSource
        }
    }

    /**
     * Processes an existing streaming [response], delivering its events to [listener].
     */
    @JvmStatic
    fun processResponse(response: Response, listener: EventSourceListener) {
        // Uses response.request, so events report against the request that produced this response;
        // no client is passed in.
        RealEventSource(response.request, listener).processResponse(response)
    }
}
