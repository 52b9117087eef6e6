package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.share.FillInInvitationCodeResult
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast

/**
 * 设置邀请码处理结果通知
 */
object InvitationResultHandler : (FillInInvitationCodeResult) -> Unit {

    /**
     * A true hasReward means a reward was granted; the toast then shows its amount and the
     * description of its type.
     */
    override fun invoke(result: FillInInvitationCodeResult) {
        if (result.hasReward) {
            "恭喜获得${result.rewardAmount}${result.rewardType.desc}奖励".showToast()
        } else {
            "设置成功".showToast()
        }
    }
}
