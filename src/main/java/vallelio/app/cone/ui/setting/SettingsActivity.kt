/*
 * Builds the settings screen: a back button that finishes the activity, a title, and a list of
 * setting rows handed to SettingsAdapter. Most rows open another activity or page on click, and
 * two show live labels mapped from a Boolean. The invitation row checks the invited flag and a
 * time window before opening a confirmation dialog. That dialog's submit handler reads
 * settingViewModel from this activity, so the property must stay public.
 */
package vallelio.app.cone.ui.setting

import androidx.lifecycle.map
import vallelio.app.cone.databinding.ActivitySettingsBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.jsbridge.WebActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.ClickSettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueClickItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueSettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingsAdapter
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

/**
 * 设置
 */
class SettingsActivity : BaseViewBindingActivity<ActivitySettingsBinding>() {

    /**
     * Created lazily on first use, which may come from InvitationSubmitHandler after the dialog
     * confirms.
     */
    val settingViewModel by lazy {
        viewModelProvider[SettingViewModel::class.java]
    }

    override fun initView() {}

    override fun setupContentView() {
        super.setupContentView()
        binding.titleBinding.backButton.onClick {
            finish()
        }
        binding.titleBinding.titleText.text = "设置"

        binding.adapterLayout.setAdapter(SettingsAdapter(
            ClickSettingItem("账号与安全") {
                this@SettingsActivity.startActivity(AccountAndSecurityActivity::class.java)
            },
            LiveValueClickItem(
                "青少年模式", MutableLiveData(ConfigManager.getInstance().youthModeEnabled).map(YouthModeLabelMapper),
                this@SettingsActivity
            ) {
                // The label comes from a new MutableLiveData holding the flag as read when the
                // list is built. The click opens YouthModeActivity only while the mode is off.
                if (!ConfigManager.getInstance().youthModeEnabled) {
                    this@SettingsActivity.startActivity(YouthModeActivity::class.java)
                }
            },
            LiveValueSettingItem(
                "邀请人", UserManager.getInstance().beInvitedLiveData.map(InvitationStatusLabelMapper),
                this@SettingsActivity
            ) {
                // Here a false beInvited counts as a code already set, matching
                // InvitationStatusLabelMapper, and ends the click with a toast.
                if (!UserManager.getInstance().beInvited) {
                    "已设置邀请码".showToast()
                    return@LiveValueSettingItem
                }
                // The dialog opens only while createTime plus invitationCodeTimeout is still ahead
                // of System.currentTimeMillis(). For example, createTime 1000 and timeout 500
                // allow it until 1500.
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
                    "已超出设置时间，无法设置邀请码".showToast()
                }
            },
            ClickSettingItem("隐私设置") {
                this@SettingsActivity.startActivity(PrivacySettingActivity::class.java)
            },
            ClickSettingItem("注销账号") {
                this@SettingsActivity.startActivity(ClosureAccountActivity::class.java)
            },
            ClickSettingItem("关于松果") {
                WebActivity.start(
                    this@SettingsActivity, ConfigManager.getInstance().aboutPageUrl
                )
            },
            ClickSettingItem("退出登录") {
                finish()
                UserManager.getInstance().clearAll()
            }.apply {
                // The logout row is enabled only if the user is logged in when the list is built.
                isEnabled = UserManager.getInstance().login
            }
        ))
    }
}
