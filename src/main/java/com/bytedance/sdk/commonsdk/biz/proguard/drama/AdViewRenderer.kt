/*
 * Wraps a non-express draw ad's view in a new full-size FrameLayout and registers that container
 * with the ad, so taps are reported to the listener. Returns null when the ad has no view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/** Builds the view of a draw ad that is not rendered by the SDK (not express). */
object AdViewRenderer {
    /** [dislike] is not offered yet; taps on the whole view count as clicks on the ad. */
    fun renderView(
        ad: TTDrawFeedAd,
        activity: Activity,
        dislike: View?,
        listener: TTNativeAd.AdInteractionListener,
    ): View? {
        val adView = ad.adView ?: return null
        // A view can have only one parent, so it is removed from any earlier container before
        // being added.
        adView.detachFromParent()
        val container = FrameLayout(activity)
        container.addView(adView, ViewGroup.LayoutParams(-1, -1))
        ad.registerViewForInteraction(container, listOf(container), listOf(adView), listener)
        return container
    }
}

/** Removes the view from its parent, if it has one. */
fun View.detachFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
