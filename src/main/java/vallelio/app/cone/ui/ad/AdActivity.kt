/*
 * Takes the reward item left for this activity by ActivityUtil2 and shows an ad chosen by the
 * item's type. An interstitial item loads a draw ad into the root view, then shows a reward dialog
 * for the item's drama after a ten-second timer. A reward item plays a reward ad and remembers
 * whether the ad reported a reward. On close it either asks TaskViewModel to record the watch and
 * shows the returned reward, or shows a toast and finishes. The draw ad's cleanup actions and the
 * timer are both released in onDestroy.
 */
package vallelio.app.cone.ui.ad

import vallelio.app.cone.databinding.ActivityAdBinding
import vallelio.app.cone.http.welfareCenter.WelfareTaskType
import vallelio.app.cone.ui.dialog.RewardDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.task.TaskViewModel
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.ads.DrawTaskAd
import com.bytedance.sdk.commonsdk.biz.proguard.ads.RewardTaskAd
import com.bytedance.sdk.commonsdk.biz.proguard.misc.RepeatingTask
import com.bytedance.sdk.commonsdk.biz.proguard.model.RewardConverter
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2

class AdActivity : BaseViewBindingActivity<ActivityAdBinding>() {
    val taskViewModel by lazy { getViewModelProvider().get(TaskViewModel::class.java) }
    private var countdownTimer: RepeatingTask? = null
    private val adCleanups = mutableListOf<() -> Unit>()

    override fun initData() {

    }

    override fun setupContentView() {
        super.setupContentView()
        // Without a pending item nothing is loaded and the screen stays empty.
        val rewardItem = ActivityUtil2.getPendingFromActivity<WelfareViewModel.RewardItem>(this) ?: return
        when(rewardItem.type) {
            WelfareViewModel.AdType.INTERSTITIAL -> {
                val adContainer = binding.root
                // Each cleanup action the ad hands back is stored so onDestroy can run it.
                DrawTaskAd.loadDrawAd(this, adContainer, adCleanups::add)
                // 10 * 1_000L is 10000 ms; the task is kept in a field so onDestroy can cancel it.
                countdownTimer = RepeatingTask(10 * 1_000L, 1) { showRewardDialog(rewardItem, this@AdActivity) }.also { it.schedule() }
            }
            WelfareViewModel.AdType.REWARD -> {
                // Set once the ad reports that the reward was earned
                var validateReward = false
                RewardTaskAd.loadRewardAd(this, rewardItem.id.toString(), object: RewardTaskAd.RewardCallback {
                    override fun onReward() {
                        validateReward = true
                    }

                    // Closing the ad without an earlier onReward counts as not having finished it.
                    override fun close() {
                        if (validateReward) {
                            // A response that is not rewarded shows nothing and leaves the
                            // activity open.
                            observeData(taskViewModel.watchTask(rewardItem.id, WelfareTaskType.ADVERTISEMENT)) { response ->
                                if (response.isRewarded) {
                                    RewardDialog(
                                        WelfareViewModel.Reward(RewardConverter.convert(response.drama), response.amount),
                                        onDismiss = { finish() }
                                    ).show2(this@AdActivity.supportFragmentManager)
                                }
                            }
                        } else {
                            ToastUtils.showToast("很遗憾没有看完广告，无法领取奖励")
                            finish()
                        }
                    }

                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        adCleanups.forEach { it() }
    }

    companion object {
        private fun showRewardDialog(rewardItem: WelfareViewModel.RewardItem, activity: AdActivity) {
            RewardDialog(rewardItem.drama)
                .show2(activity.supportFragmentManager)
        }
    }
}
