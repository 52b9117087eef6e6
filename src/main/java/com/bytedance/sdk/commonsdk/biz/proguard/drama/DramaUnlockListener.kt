package com.bytedance.sdk.commonsdk.biz.proguard.drama

import androidx.fragment.app.FragmentActivity
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import com.bytedance.sdk.commonsdk.biz.proguard.ads.RewardAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.fb.mvvm.ui.viewModel.MyLiveData
import org.json.JSONObject

class DramaUnlockListener(
    private val extraParams: Map<String, String>?,
    private val unlockIndex: Int,
    private val activity: FragmentActivity
) : IDJXDramaUnlockListener {
    class UnlockAdCallback(
        private val callback: IDJXDramaUnlockListener.CustomAdCallback,
        private val listener: DramaUnlockListener
    ) : RewardAdManager.RewardAdCallback {
        /**
         * The reward is granted only when the ad succeeded and reported an amount. A failure or a
         * null reward is reported as unverified right away.
         */
        override fun onAdResult(success: Boolean, reward: Double?) {
            if (success && reward != null) {
                // Observing through the activity delays the dialog until that activity is at least
                // started. It is dropped once the activity is destroyed.
                val data = MyLiveData<Boolean>()
                data.observe(listener.activity) {
                    if (it) {
                        DoubleConfirmationDialog(
                            title = "恭喜",
                            okText = "确认",
                            ok = {
                                callback.onRewardVerify(
                                    DJXRewardAdResult(true)
                                )
                            },
                            message = DoubleConfirmationDialog.Message("获得${reward.toInt()}松果")
                        ).show2(listener.activity.supportFragmentManager)
                    }
                }

                // This is set synchronously. The observer runs now if the activity is already
                // active, otherwise on its next start.
                data.value = true
                return
            }
            callback.onRewardVerify(DJXRewardAdResult(false))
        }

        override fun onShow(ecpm: String) {
            callback.onShow(ecpm)
        }

    }

    companion object {
        const val TAG = "CsjDefaultDramaUnlockListener"
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        Logger.log(TAG, "showCustomAd: ")
        RewardAdManager.showAd(
            activity = activity,
            codeId = JSONObject().apply {
                put("id", drama.id)
                put("index", drama.index)
                put("title", drama.title)
                extraParams?.forEach {
                    put(it.key, it.value)
                }
            }.toString(),
            callback = UnlockAdCallback(callback, this),
        )
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        infoMap: Map<String, Any>?
    ) {
        Logger.log(TAG, "unlockFlowEnd: $drama $status $infoMap")
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        infoMap: Map<String, Any>?
    ) {
        // This confirms at once without asking the user. It requests an ad unlock of unlockIndex
        // episodes for this drama.
        callback.onConfirm(
            DJXDramaUnlockInfo(
                drama.id,
                unlockIndex,
                DJXDramaUnlockMethod.METHOD_AD,
                false
            )
        )
        Logger.log(TAG, "unlockFlowStart: $drama $callback $infoMap")
    }
}
