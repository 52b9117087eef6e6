/*
 * Loads draw-feed ads through the Pangle SDK and shows them in a given container, with the same
 * code id, slot settings and rendering steps as DrawAd and its own private listeners. A load
 * starts in loadDrawAd and completes asynchronously in DrawTaskAdLoadListener, which renders every
 * ad and registers a destroy lambda through onDestroy. Rendering goes either through the express
 * callback or synchronously through AdViewRenderer.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.drama.AdViewRenderer
import com.bytedance.sdk.commonsdk.biz.proguard.drama.detachFromParent
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.misc.getScreenSize
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

object DrawTaskAd {

    const val TAG = "DrawAd"

    /**
     * The ad native object is created per call from the activity, and nothing is cached between
     * loads.
     */
    fun loadDrawAd(
        act: Activity,
        mFeedContainer: ViewGroup,
        onDestroy: (() -> Unit) -> Unit,
    ) {
        val ttan = TTAdSdk.getAdManager().createAdNative(act)

        val (width, height) = act.getScreenSize()
        val adSlot = createSlot(width, height)

        ttan.loadDrawFeedAd(adSlot, DrawTaskAdLoadListener(act, mFeedContainer, onDestroy))
    }

    private class DrawTaskAdLoadListener(
        private val activity: Activity,
        private val group: ViewGroup,
        private val onDestroy: (() -> Unit) -> Unit,
    ) : TTAdNative.DrawFeedAdListener {
        override fun onError(code: Int, message: String?) = Unit
        override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>) {
            // Every ad replaces the container's views in turn; express ads add theirs only when
            // their render callback fires, so the final view depends on callback order.
            ads.forEach {
                renderAd(it, activity, group)
                onDestroy {
                    it.destroy()
                }
            }
        }

    }

    /**
     * The accepted image size passed in is the screen size in pixels, e.g. 1080 by 2340 on such a
     * screen.
     */
    fun createSlot(width: Int, height: Int): AdSlot {
        val adSlot = AdSlot.Builder()
            .setCodeId("103443595")
            .setUserID(UserManager.getInstance().userId)
            .setImageAcceptedSize(
                width, height
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .build()
            )
            .build()
        return adSlot
    }

    fun renderAd(
        ad: TTDrawFeedAd,
        activity: Activity,
        group: ViewGroup,
    ) {
        if (ad.mediationManager.isExpress) {
            // Registration precedes render() so the express result reaches onExpressRender, which
            // uses ad.adView rather than the callback's own view.
            ad.setExpressRenderListener { v, w, h, b ->
                onExpressRender(ad, group, v, w, h, b)
            }
            ad.render()
        } else {
            // The third argument is null here; when renderView returns null, no view is added and
            // the container keeps its content.
            val drawFeedAd = AdViewRenderer.renderView(ad, activity, null, DrawTaskInteractionListener())
            drawFeedAd?.let {
                it.detachFromParent()
                group.removeAllViews()
                group.addView(it)
            }
        }
    }

    private fun onExpressRender(
        ad: TTDrawFeedAd,
        group: ViewGroup,
        v: View?,
        w: Float,
        h: Float,
        b: Boolean,
    ) {
        // Detaching is needed because Android's addView throws if the view is still attached to
        // another parent.
        val adView = ad.adView
        adView
            .detachFromParent()
        group.removeAllViews()
        group.addView(adView)
    }

    private class DrawTaskInteractionListener : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
        }

        override fun onAdShow(ad: TTNativeAd?) {
        }
    }

}
