package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.share.FillInInvitationCodeResult as a_2
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast as b

/**
 * 设置邀请码处理结果通知
 */
object InvitationResultHandler : (a_2) -> Unit {

    /**
     * A true hasReward means a reward was granted; the toast then shows its amount and the
     * description of its type.
     */
    override fun invoke(result: a_2) {
        if (result.hasReward) {
            "恭喜获得${result.rewardAmount}${result.rewardType.desc}奖励".b()
        } else {
            "设置成功".b()
        }
    }
}
