/*
 * Loads a rewarded video ad through the Pangle SDK with mediation and shows it once it is cached,
 * reporting to a RewardCallback. loadRewardAd starts the request; RewardLoadListener waits for the
 * cached callback that carries the ad, then showRewardAd checks readiness and attaches
 * RewardInteractionListener before showing. That listener turns reward arrival into onReward and
 * turns closing or video errors into close. A load error also ends in close, so callers can treat
 * close as the end of any attempt.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ads

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

object RewardTaskAd {

    const val TAG = "RewardTaskAd"

    /**
     * The extra string is passed to the mediation slot under the key "gromoreExtra"; the code id
     * and orientation are fixed.
     */
    fun createRewardSlot(extra: String): AdSlot {
        return AdSlot.Builder()
            .setCodeId("103442455")
            .setOrientation(1)
            .setUserID(UserManager.getInstance().userId)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setExtraObject(
                        "gromoreExtra", extra
                    )
                    .build()
            )
            .build()
    }

    /**
     * Loading is asynchronous; this returns right away, and every outcome reaches the callback
     * later through RewardLoadListener.
     */
    fun loadRewardAd(
        act: Activity,
        extra: String,
        callback: RewardCallback,
    ) {
        TTAdSdk.getAdManager().createAdNative(act)
            .loadRewardVideoAd(createRewardSlot(extra), RewardLoadListener(callback, act))
    }

    // Converts an eCPM value using the configured exchange rate and share factor
    fun calculateReward(ecpm: Double): Double {
        // For example, an ecpm of 200000 gives 200000 / 100000 = 2, times 0.95 = 1.9, which is
        // then multiplied by the two config values.
        return ecpm / 100000 *
                (1 - 0.05) *
                ConfigManager.getInstance().platformExchangeRate *
                ConfigManager.getInstance().coneOneself
    }

    /**
     * onReward fires only when a reward arrives; close fires on load error, when the ad is not
     * ready, on ad close and on video error.
     */
    interface RewardCallback {
        fun onReward()
        fun close()
    }

    private class RewardLoadListener(
        private val callback: RewardCallback,
        private val activity: Activity,
    ) : TTAdNative.RewardVideoAdListener {
        override fun onError(code: Int, errorMsg: String) {
            Logger.log(
                TAG, "onError: "
            )
            callback.close()
        }

        /**
         * Loading alone shows nothing; display waits for the cached overload that receives the ad.
         */
        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
            Logger.log(
                TAG, "onRewardVideoAdLoad: "
            )
        }

        /**
         * This overload has no ad to show, so it only logs.
         */
        override fun onRewardVideoCached() {
            Logger.log(
                TAG, "onRewardVideoCached: "
            )
        }

        /**
         * Showing from here means the video is cached before showRewardAd runs its readiness
         * check.
         */
        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            Logger.log(
                TAG, "onRewardVideoCached: "
            )
            showRewardAd(
                activity, ttRewardVideoAd,
                callback
            )
        }

    }

    fun showRewardAd(activity: Activity, ad: TTRewardVideoAd, callback: RewardCallback) {
        // If the ad is not ready, nothing is shown and the caller gets close without onReward.
        if (ad.mediationManager.isReady) {
            // The listener is attached before showRewardVideoAd so callbacks raised during
            // playback reach it.
            ad.setRewardAdInteractionListener(RewardInteractionListener(ad, callback))
            ad.showRewardVideoAd(activity)
        } else {
            callback.close()
        }
    }

    class RewardInteractionListener(
        private val ad: TTRewardVideoAd,
        private val callback: RewardCallback,
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        /**
         * Holds the flag from the latest onRewardArrived call and stays false until one arrives.
         */
        var isRewardArrived: Boolean = false

        override fun onAdClose() {
            Logger.log(
                TAG, "onAdClose: "
            )
            callback.close()
        }

        /**
         * The eCPM details are logged only when both the mediation manager and its showEcpm are
         * present.
         */
        override fun onAdShow() {
            Logger.log(
                TAG, "onAdShow: "
            )
            val mediationManager = ad.mediationManager
            if (mediationManager != null && mediationManager.showEcpm != null) {
                Logger.log(
                    TAG, "onAdShow: " + mediationManager.showEcpm.ecpm +
                            " " + mediationManager.showEcpm.sdkName +
                            " " + mediationManager.showEcpm.slotId +
                            " " + mediationManager.showEcpm.requestId
                )
            }
        }

        override fun onAdVideoBarClick() {
            Logger.log(
                TAG, "onAdVideoBarClick: "
            )
        }

        /**
         * Only a true arrived value triggers onReward; a false one is stored but not reported.
         */
        override fun onRewardArrived(
            arrived: Boolean,
            type: Int,
            bundle: Bundle?,
        ) {
            Logger.log(
                TAG, "onRewardArrived: "
            )
            isRewardArrived = arrived
            if (arrived) {
                callback.onReward()
            }
        }

        /**
         * Verification results are only logged; reward delivery depends on onRewardArrived alone.
         */
        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?,
        ) {
            Logger.log(
                TAG, "onRewardVerify: "
            )
        }


        override fun onSkippedVideo() {
            Logger.log(
                TAG, "onSkippedVideo: "
            )
        }

        override fun onVideoComplete() {
            Logger.log(
                TAG, "onVideoComplete: "
            )
        }

        /**
         * A playback error reports close to the caller, the same as the ad being closed.
         */
        override fun onVideoError() {
            Logger.log(
                TAG, "onVideoError: "
            )
            callback.close()
        }
    }

}
