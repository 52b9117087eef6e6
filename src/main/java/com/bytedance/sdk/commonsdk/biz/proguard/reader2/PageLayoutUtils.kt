/*
 * Holds a shared page index and helpers that measure a view against the screen and attach a view
 * to a FrameLayout below a given top offset.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.commonsdk.biz.proguard.annotation.LayoutAction
import com.bytedance.sdk.commonsdk.biz.proguard.drama.detachFromParent

object PageLayoutUtils {
    @JvmField
    internal var pageIndex = 0

    internal fun setPageIndex(index: Int) {
        pageIndex = index
    }

    /**
     * 测量View
     */
    internal fun measureView(view: View) {
        val width = view.resources.displayMetrics.widthPixels
        val height = view.resources.displayMetrics.heightPixels

        // AT_MOST lets the view size itself to its content, but no larger than the full screen in
        // pixels.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)

        view.measure(widthSpec, heightSpec)
    }

    /**
     * 添加View
     */
    @LayoutAction
    internal fun addViewToLayout(
        layout: FrameLayout?,
        view: View?,
        rect: RectF,
        fitBottom: Boolean = true,
        showBackgroundImage: Boolean = false,
        bottomMargin: Int = 0
    ) {
        // Returns when either argument is null or the view is already a child of this layout, so
        // repeated calls do not re-add it.
        if (view == null || layout == null || view.parent == layout)
            return

        view.detachFromParent()
        // An existing FrameLayout.LayoutParams is reused unchanged, so rect, fitBottom and the
        // margins only apply when new params are built.
        val layoutParams = if (view.layoutParams is FrameLayout.LayoutParams)
            view.layoutParams as FrameLayout.LayoutParams
        else {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                if (fitBottom) FrameLayout.LayoutParams.MATCH_PARENT else FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // rect.top is truncated to whole pixels, and the bottom margin is set only when
                // showBackgroundImage is true.
                topMargin = rect.top.toInt()
                if (showBackgroundImage) {
                    this.bottomMargin = bottomMargin
                }
            }
        }

        layout.addView(view, layoutParams)
    }
}
