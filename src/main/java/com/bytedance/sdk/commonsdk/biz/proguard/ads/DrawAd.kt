/*
 * Loads draw-feed ads through the Pangle SDK and places the rendered ad view in a caller's
 * container. loadDrawAd requests a slot sized to the screen, and the private listener renders each
 * returned ad and hands the caller a cleanup lambda for it. renderAd uses express rendering, whose
 * view arrives later in onExpressRender, or immediate native rendering through AdViewRenderer.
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

object DrawAd {

    const val TAG = "DrawAd"

    /**
     * onDestroy receives one lambda per loaded ad that calls destroy on it; when those lambdas run
     * is up to the caller.
     */
    fun loadDrawAd(
        act: Activity,
        mFeedContainer: ViewGroup,
        onDestroy: (() -> Unit) -> Unit,
    ) {
        val ttan = TTAdSdk.getAdManager().createAdNative(act)

        val (width, height) = act.getScreenSize()
        val adSlot = createSlot(width, height)

        ttan.loadDrawFeedAd(adSlot, DrawAdLoadListener(act, mFeedContainer, onDestroy))
    }

    private class DrawAdLoadListener(
        private val activity: Activity,
        private val group: ViewGroup,
        private val onDestroy: (() -> Unit) -> Unit,
    ) : TTAdNative.DrawFeedAdListener {
        /**
         * A failed load does nothing, so the container keeps its old content and no cleanup is
         * registered.
         */
        override fun onError(code: Int, message: String?) = Unit
        override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>) {
            // Each ad clears the container before adding its view, so with several ads only the
            // view added last stays.
            ads.forEach {
                renderAd(it, activity, group)
                onDestroy {
                    it.destroy()
                }
            }
        }

    }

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
            // The listener is set before render() so the result has somewhere to go; the
            // callback's view and size arguments are ignored in favour of ad.adView.
            ad.setExpressRenderListener { v, w, h, b ->
                onExpressRender(ad, group, v, w, h, b)
            }
            ad.render()
        } else {
            val drawFeedAd = AdViewRenderer.renderView(ad, activity, null, DrawAdInteractionListener())
            drawFeedAd?.let {
                // Android's addView throws if the child already has a parent, so the view is
                // detached first.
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
        val adView = ad.adView
        adView
            .detachFromParent()
        group.removeAllViews()
        group.addView(adView)
    }

    private class DrawAdInteractionListener : TTNativeAd.AdInteractionListener {
        override fun onAdClicked(view: View?, ad: TTNativeAd?) {
        }

        override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
        }

        override fun onAdShow(ad: TTNativeAd?) {
        }
    }

}
