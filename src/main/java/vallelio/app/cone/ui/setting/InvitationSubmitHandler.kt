package vallelio.app.cone.ui.setting

import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast as b

class InvitationSubmitHandler
    (private val activity: SettingsActivity) :
    (InvitationCodeInputDialog) -> Unit {

    override fun invoke(dialog: InvitationCodeInputDialog) {
        // An empty field shows a toast instead of submitting.
        if (!dialog.editText.text.isNullOrEmpty()) {
            // toInt throws on digits beyond the Int range, since the input type only limits the
            // field to digits.
            val liveData = activity.settingViewModel.submitInvitationCode(
                dialog.editText.text.toString().toInt()
            )
            // 观察邀请码设置结果
            activity.observeData(liveData, FunctionObserver(InvitationResultHandler))
        } else {
            "邀请码不能为空".b()
        }
    }
}
