/*
 * Cancel action for the invitation-code dialog; it only shows a cancellation toast.
 */
package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast

object InvitationCancelHandler :
    (InvitationCodeInputDialog) -> Unit {

    override fun invoke(dialog: InvitationCodeInputDialog) {
        "取消设置".showToast()
    }
}
