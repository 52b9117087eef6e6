/*
 * Sends every log call to logcat through one private print path, so the nine method names differ
 * only in the priority they pass. A throwable's stack trace is appended below the message, and a
 * null tag or message is replaced before it reaches logcat.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.log

import android.util.Log

/**
 * The app's logger (logcat). One object for every call form the code uses: log/d/debug (debug level),
 * info/logInfo, warn, e/error and verbose, each as (tag, msg) or (tag, msg, throwable).
 */
object Logger {
    @JvmStatic @JvmOverloads fun log(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.DEBUG, tag, msg, tr)
    @JvmStatic @JvmOverloads fun d(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.DEBUG, tag, msg, tr)
    @JvmStatic @JvmOverloads fun debug(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.DEBUG, tag, msg, tr)
    @JvmStatic @JvmOverloads fun verbose(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.VERBOSE, tag, msg, tr)
    @JvmStatic @JvmOverloads fun info(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.INFO, tag, msg, tr)
    @JvmStatic @JvmOverloads fun logInfo(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.INFO, tag, msg, tr)
    @JvmStatic @JvmOverloads fun warn(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.WARN, tag, msg, tr)
    @JvmStatic @JvmOverloads fun e(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.ERROR, tag, msg, tr)
    @JvmStatic @JvmOverloads fun error(tag: String?, msg: String?, tr: Throwable? = null) = print(Log.ERROR, tag, msg, tr)

    private fun print(priority: Int, tag: String?, msg: String?, tr: Throwable?) {
        val text = if (tr == null) msg.orEmpty() else msg.orEmpty() + "\n" + Log.getStackTraceString(tr)
        // A null tag falls back to "Logger", so log(null, null) prints an empty line under that
        // tag.
        Log.println(priority, tag ?: "Logger", text)
    }
}
