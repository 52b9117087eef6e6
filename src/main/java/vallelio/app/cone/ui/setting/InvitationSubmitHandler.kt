package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast

class InvitationSubmitHandler
    (private val activity: SettingsActivity) :
    (InvitationCodeInputDialog) -> Unit {

    override fun invoke(dialog: InvitationCodeInputDialog) {
        // An empty field shows a toast instead of submitting.
        if (!dialog.editText.text.isNullOrEmpty()) {
            // The input type only limits the field to digits, so toIntOrNull gives null for a code
            // beyond the Int range.
            val code = dialog.editText.text.toString().toIntOrNull()
            if (code == null) {
                "邀请码无效".showToast()
                return
            }
            val liveData = activity.settingViewModel.submitInvitationCode(
                code
            )
            // 观察邀请码设置结果
            activity.observeData(liveData, FunctionObserver(InvitationResultHandler))
        } else {
            "邀请码不能为空".showToast()
        }
    }
}
