package vallelio.app.cone.ui.setting

import androidx.lifecycle.map
import vallelio.app.cone.databinding.ActivitySettingsBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.jsbridge.WebActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.ClickSettingItem as d
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueClickItem as f
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueSettingItem as j
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingsAdapter
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick as b
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity as m
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast as b
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

/**
 * 设置
 */
class SettingsActivity : BaseViewBindingActivity<ActivitySettingsBinding>() {

    /**
     * Created lazily on first use, so the submit handler can reach the same view model after the
     * activity is set up.
     */
    val settingViewModel by lazy {
        viewModelProvider[SettingViewModel::class.java]
    }

    override fun initView() {}

    override fun setupContentView() {
        super.setupContentView()
        binding.titleBinding.backButton.b {
            finish()
        }
        binding.titleBinding.titleText.text = "设置"

        binding.adapterLayout.setAdapter(SettingsAdapter(
            d("账号与安全") {
                this@SettingsActivity.m(AccountAndSecurityActivity::class.java)
            },
            f(
                "青少年模式", MutableLiveData(ConfigManager.getInstance().youthModeEnabled).map(YouthModeLabelMapper),
                this@SettingsActivity
            ) {
                // Opens the guide only while youth mode is off; tapping the row when it is on does
                // nothing.
                if (!ConfigManager.getInstance().youthModeEnabled) {
                    this@SettingsActivity.m(YouthModeActivity::class.java)
                }
            },
            j(
                "邀请人", UserManager.getInstance().beInvitedLiveData.map(InvitationStatusLabelMapper),
                this@SettingsActivity
            ) {
                // When beInvited is false the row already reads as set, so a toast is shown and no
                // dialog opens.
                if (!UserManager.getInstance().beInvited) {
                    "已设置邀请码".b()
                    return@j
                }
                // The code can only be entered while createTime plus invitationCodeTimeout is
                // still in the future; both are taken as milliseconds to match currentTimeMillis.
                if (UserManager.getInstance().createTime
                    + UserManager.getInstance().invitationCodeTimeout
                    > System.currentTimeMillis()
                ) {
                    DoubleConfirmationDialog(
                        "邀请人", cancelText = "取消",
                        cancelAction = InvitationCancelHandler,
                        confirmText = "确定",
                        confirmAction = InvitationSubmitHandler(this@SettingsActivity),
                        content = InvitationCodeInputDialog()
                    ).show2(supportFragmentManager)
                } else {
                    "已超出设置时间，无法设置邀请码".b()
                }
            },
            d("隐私设置") {
                this@SettingsActivity.m(PrivacySettingActivity::class.java)
            },
            d("注销账号") {
                this@SettingsActivity.m(ClosureAccountActivity::class.java)
            },
            d("关于松果") {
                WebActivity.start(
                    this@SettingsActivity, ConfigManager.getInstance().aboutPageUrl
                )
            },
            d("退出登录") {
                // The screen finishes before the stored data is cleared.
                finish()
                UserManager.getInstance().clearAll()
            }.apply {
                // The logout row is configured from the current login flag.
                isEnabled = UserManager.getInstance().login
            }
        ))
    }
}
