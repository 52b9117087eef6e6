/*
 * Converts dp to pixels; at density 2.0, dp2px(16) returns 32.0f.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.util.TypedValue

object DimensionUtils {
    /** [dp] in pixels of the app's display. */
    @JvmStatic
    fun dp2px(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
