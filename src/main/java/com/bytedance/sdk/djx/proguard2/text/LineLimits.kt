/*
 * Works out how many text lines fit in a TextView's height.
 */
package com.bytedance.sdk.djx.proguard2.text

import android.widget.TextView

object LineLimits {
    /**
     * As many whole lines as the laid-out view's height holds, at least one.
     */
    @JvmStatic
    fun maxLinesFor(view: TextView): Int {
        val lineHeight = view.lineHeight
        // Height 500, padding 10 and 10, line height 48: 480 / 48 = 10. A line height of 0 gives 1
        // rather than dividing by zero.
        return if (lineHeight <= 0) 1 else maxOf(1, (view.height - view.paddingTop - view.paddingBottom) / lineHeight)
    }
}
