/*
 * Loads a rewarded video ad through the ad SDK, shows it once it is cached, and reports the
 * outcome through RewardAdCallback. loadRewardVideo builds an AdSlot and passes a
 * RewardLoadListener to the SDK. When the cached callback delivers the ad, showRewardVideo
 * attaches a RewardInteractionListener and shows the ad if the mediation manager is ready. That
 * listener records whether a valid reward arrived and, on close, converts the shown eCPM into a
 * cash amount for logged-in users. Load errors and ads that are not ready are reported as
 * onReward(false, null).
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ads

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

object RewardAdManager {

    private const val CODE_ID = "YOUR_REWARD_CODE_ID"
    const val TAG = "RewardUnlockDramaAd"

    /**
     * 分账，收入分成
     * 平台所得广告收益 提现汇率 用户留存比例
     */
    fun convertToCash(platformProfit: Double): Double {
        // The result scales linearly with profit: 200000 / 100000 = 2.0, then × 0.95 = 1.9, then
        // it is multiplied by both config values, so with both at 1.0 the result is 1.9.
        return platformProfit / 100000f * 0.95 * ConfigManager.getInstance().platformExchangeRate * ConfigManager.getInstance().coneOneself
    }

    /**
     * onShow carries the shown eCPM string, and onReward gives the final outcome. rewardCash is
     * null whenever no cash amount could be computed.
     */
    interface RewardAdCallback {
        fun onReward(rewarded: Boolean, rewardCash: Double?)

        fun onShow(ecpm: String)
    }

    class RewardInteractionListener(
        private val ad: TTRewardVideoAd,
        private val callback: RewardAdCallback
    ) : TTRewardVideoAd.RewardAdInteractionListener {
        /**
         * It is set only in onRewardArrived and read in onAdClose, so the close result depends on
         * a valid reward item arriving before the ad closes. It stays false if no reward ever
         * arrives.
         */
        var isRewardArrived = false

        override fun onAdShow() {
            Logger.log(TAG, "onAdShow: ")
            val mediationManager = ad.mediationManager
            // onShow fires only when the mediation manager exposes show eCPM data; otherwise the
            // caller gets no show notification.
            if (mediationManager != null && mediationManager.showEcpm != null) {
                val ecpm = mediationManager.showEcpm.ecpm
                Logger.log(
                    TAG,
                    "onAdShow: " + ecpm + " " + mediationManager.showEcpm.sdkName + " " + mediationManager.showEcpm.slotId + " " + mediationManager.showEcpm.requestId
                )
                callback.onShow(ecpm!!)
            }
        }

        override fun onAdVideoBarClick() {
            Logger.log(TAG, "onAdVideoBarClick: ")
        }

        override fun onAdClose() {
            Logger.log(TAG, "onAdClose: ")
            val rewardCash = if (UserManager.getInstance().login && isRewardArrived) {
                val ecpm: String? = ad.mediationManager?.showEcpm?.ecpm
                val ecpmDouble = ecpm?.toDoubleOrNull()
                ecpmDouble?.let {
                    RewardAdManager.convertToCash(it)
                }
            } else {
                null
            }
            callback.onReward(isRewardArrived, rewardCash)
        }

        override fun onVideoComplete() {
            Logger.log(TAG, "onVideoComplete: ")
        }

        override fun onVideoError() {
            Logger.log(TAG, "onVideoError: ")
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String?,
            errorCode: Int,
            errorMsg: String?
        ) {
            Logger.log(TAG, "onRewardVerify: ")
        }

        override fun onRewardArrived(rewardItemIsValid: Boolean, rewardType: Int, rewardBundle: Bundle?) {
            Logger.log(TAG, "onRewardArrived: ")
            // The flag is overwritten, not combined with earlier values, so a later invalid
            // arrival resets it to false.
            isRewardArrived = rewardItemIsValid
        }

        override fun onSkippedVideo() {
            Logger.log(TAG, "onSkippedVideo: ")
        }
    }

    /**
     * Of the load callbacks, only the cached callback that carries the ad leads to display.
     */
    class RewardLoadListener(
        private val activity: Activity,
        private val rewardCallback: RewardAdCallback
    ) : TTAdNative.RewardVideoAdListener {

        override fun onError(code: Int, errorMsg: String) {
            Logger.log(TAG, "onError: ")
            // The error code and message are not passed on, so the caller only sees rewarded=false
            // with no cash.
            rewardCallback.onReward(false, null)
        }

        override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
            Logger.log(TAG, "onRewardVideoAdLoad: ")
        }

        override fun onRewardVideoCached() {
            Logger.log(TAG, "onRewardVideoCached: ")
        }

        override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
            Logger.log(TAG, "onRewardVideoCached: ")
            // The ad is shown only after it has been cached, not when onRewardVideoAdLoad fires.
            showRewardVideo(activity, ttRewardVideoAd, rewardCallback)
        }
    }

    fun loadRewardVideo(act: Activity, extra: String, callback: RewardAdCallback) {
        val adNative = TTAdSdk.getAdManager().createAdNative(act)
        val adSlot = buildAdSlot(extra)
        adNative.loadRewardVideoAd(adSlot, RewardLoadListener(act, callback))
    }

    /**
     * The slot carries the current user id and puts the transfer id under the key "gromoreExtra",
     * with sound unmuted and orientation 1.
     */
    private fun buildAdSlot(gromoreTransferId: String): AdSlot {
        return AdSlot.Builder()
            .setCodeId(CODE_ID)
            .setOrientation(1)
            .setUserID(UserManager.getInstance().userId)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setExtraObject("gromoreExtra", gromoreTransferId)
                    .build()
            )
            .build()
    }

    private fun showRewardVideo(
        activity: Activity,
        ad: TTRewardVideoAd,
        callback: RewardAdCallback
    ) {
        val mediationManager = ad.mediationManager
        // The interaction listener is set before showRewardVideoAd so that show, reward and close
        // events reach the callback. An ad that is not ready is reported as unrewarded and is
        // never shown.
        if (mediationManager.isReady) {
            ad.setRewardAdInteractionListener(RewardInteractionListener(ad, callback))
            ad.showRewardVideoAd(activity)
        } else {
            callback.onReward(false, null)
        }
    }

}
