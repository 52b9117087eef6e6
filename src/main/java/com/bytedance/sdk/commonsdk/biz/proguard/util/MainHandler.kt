/*
 * Shares a single main-thread Handler.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.os.Handler
import android.os.Looper

/** One Handler on the main looper for the whole app. */
object MainHandler {
    /**
     * Built on the first get(); Kotlin's default lazy is synchronized, so concurrent first calls
     * receive one instance.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun get(): Handler = handler
}
