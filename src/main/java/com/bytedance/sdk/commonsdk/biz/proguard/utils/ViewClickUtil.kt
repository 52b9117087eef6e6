/*
 * Debounces clicks with one record shared by every view in the process: the hash of the last
 * clicked view and when its listener last ran.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.view.View

/**
 * 处理 View 的防抖点击事件处理。
 */
private var lastClickHash: Int? = null
private var lastClickTime = 0L

fun <T: View> T.setDebouncedClickListener(onClickListener: (T) -> Unit) = setOnClickListener {
    onDebouncedClick(onClickListener)
}

// 换了 View 立即响应；同一 View 距上次响应超过 600ms 才再次响应
private inline fun <T: View> T.onDebouncedClick(onClickListener: (T) -> Unit) {
    // Views are told apart only by hashCode; clicking A, then B, then A again within 600ms runs
    // all three.
    if (lastClickHash == null || hashCode() != lastClickHash ) {
        lastClickHash = hashCode()
        lastClickTime = System.currentTimeMillis()
        onClickListener(this)
        return
    }

    // Example: clicks on one view at 0, 400 and 700ms run at 0 and 700, since the time is only
    // updated when the listener runs.
    if (System.currentTimeMillis() - lastClickTime > 600) {
        onClickListener(this)
        lastClickTime = System.currentTimeMillis()
    }
}

/** Same as [setDebouncedClickListener]. */
fun <T : View> T.onClick(onClickListener: (T) -> Unit) = setDebouncedClickListener(onClickListener)

object ViewClickUtil {
    @JvmStatic
    fun <T : View> setDebouncedClickListener(view: T, onClickListener: (T) -> Unit) =
        view.setDebouncedClickListener(onClickListener)
}
