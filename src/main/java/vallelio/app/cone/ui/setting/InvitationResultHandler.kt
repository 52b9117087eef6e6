package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.n2.a_2
import com.bytedance.sdk.commonsdk.biz.proguard.util.b

/**
 * 设置邀请码处理结果通知
 */
object InvitationResultHandler : (a_2) -> Unit {

    /**
     * A true f() means a reward was granted; the toast then shows its amount g() and description
     * h().
     */
    override fun invoke(result: a_2) {
        if (result.f()) {
            "恭喜获得${result.g()}${result.h()
                .getDesc()}奖励".b()
        } else {
            "设置成功".b()
        }
    }
}
