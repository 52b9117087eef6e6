/*
 * Supplies empty server-sent-event callbacks, so a subclass overrides only the open, event, close
 * or failure hooks it needs.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sse

import okhttp3.Response
import okhttp3.sse.EventSource

abstract class EventSourceListener {

    open fun onOpen(eventSource: EventSource, response: Response) {}

    /**
     * The id and type may be null, but data never is.
     */
    open fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {}

    open fun onClosed(eventSource: EventSource) {}

    open fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {}
}
