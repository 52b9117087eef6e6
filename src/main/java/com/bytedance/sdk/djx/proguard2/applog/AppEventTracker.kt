/*
 * Reports app activation and error events through EventBuilder, tagging activation with the
 * content style fixed when the tracker is built. Instances come only from the companion factories,
 * which choose "reader" or "homepage" and pass no view. Error reports are filtered: a throwable is
 * sent only when its printed stack trace mentions the root package derived from INovService's
 * package, and otherwise nothing is sent.
 */
package com.bytedance.sdk.djx.proguard2.applog

import android.view.View
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.nov.api.INovService
import java.io.PrintWriter
import java.io.StringWriter
import org.json.JSONObject

/**
 * 上报APP激活与错误事件。
 */
class AppEventTracker private constructor(
    private val view: View?,
    private val contentStyle: String
) {

    private val lazyJson: JSONObject by lazy {
        JSON.build()
    }

    /**
     * APP激活事件
     */
    fun reportAppActivate() {
        EventBuilder.newEvent("app_activate").addString("content_style", contentStyle)
            .send()
    }

    /**
     * Null throwables and traces outside the root package are dropped without a report. A null
     * message becomes an empty string, which addString skips, so such an event carries only the
     * trace.
     */
    fun reportError(throwable: Throwable?) {
        if (throwable == null) {
            return
        }
        val stackTrace = stackTraceOf(throwable)
        if (stackTrace.isEmpty()) {
            return
        }
        val msg = throwable.message
        EventBuilder.newEvent("rxjava_error_msg")
            .addString("msg", msg ?: "")
            .addString("stack_trace", stackTrace)
            .send()
    }

    // 只有堆栈中含有SDK根包名时才返回堆栈，否则返回空串
    private fun stackTraceOf(throwable: Throwable?): String {
        val sw = StringWriter()
        throwable?.printStackTrace(PrintWriter(sw))
        // getPackage can return null, and a name with no dot gives no root package; both cases
        // return an empty string.
        val pkg = INovService::class.java.getPackage()?.name
        if (null != pkg && pkg.lastIndexOf(".") > 0) {
            // The root is the package minus its last segment, so "x.y.api" gives "x.y" and any
            // trace line under "x.y" matches.
            val rootPkg = pkg.substring(0, pkg.lastIndexOf("."))
            if (sw.toString().contains(rootPkg)) {
                return sw.toString()
            }
        }
        return ""
    }

    /**
     * Each factory call builds a new tracker.
     */
    companion object TrackerFactory {

        fun forReader(): AppEventTracker {
            return AppEventTracker(null, "reader")
        }

        fun forHomepage(): AppEventTracker {
            return AppEventTracker(null, "homepage")
        }
    }
}
