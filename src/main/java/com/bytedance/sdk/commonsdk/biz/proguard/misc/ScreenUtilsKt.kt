/*
 * Reads the activity's display metrics to report screen size in pixels.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.app.Activity

// (width, height) in pixels.
fun Activity.getScreenSize(): Pair<Int, Int> {
    val metrics = resources.displayMetrics
    return Pair(metrics.widthPixels, metrics.heightPixels)
}
