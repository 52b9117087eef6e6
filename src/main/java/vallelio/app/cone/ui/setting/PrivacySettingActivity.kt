/*
 * Shows a privacy settings screen with a back button and a single list row for the personalized
 * recommendation preference. The row's value text follows the preference through mapped live data.
 * Tapping the row opens a confirmation dialog that, on confirm, sets the preference to the
 * opposite of its value at tap time. The row's text is never set here directly.
 */
package vallelio.app.cone.ui.setting

import androidx.lifecycle.map
import vallelio.app.cone.databinding.ActivityPrivacySettingBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueClickItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingsAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class PrivacySettingActivity : BaseViewBindingActivity<ActivityPrivacySettingBinding>() {

    override fun setupContentView() {
        super.setupContentView()

        binding.titleLayout.ivBack.onClick {
            finish()
        }
        binding.titleLayout.tvTitle.text = "隐私设置"

        binding.settingList.setAdapter(SettingsAdapter(
            LiveValueClickItem("个性化推特", UserManager.instance.personalizedRecommendationsLiveData.map { if (it) "开启" else "关闭" }, this) {
                // The value is read when the row is tapped. If it is true, confirming sets it
                // false after a warning text. If it is false, confirming sets it true. Only the
                // confirm lambda writes the preference.
                val dialog = if (UserManager.instance.personalizedRecommendations) {
                    DoubleConfirmationDialog(
                        "提示",
                        "确认",
                        { UserManager.instance.personalizedRecommendations = false },
                        cancelText = "取消",
                        content = DoubleConfirmationDialog.TextContent("关闭后，您将无法收到个性化推荐。\n您确定要关闭吗？")
                    )
                } else {
                    DoubleConfirmationDialog(
                        "提示",
                        "确认",
                        { UserManager.instance.personalizedRecommendations = true },
                        cancelText = "取消",
                        content = DoubleConfirmationDialog.TextContent("打开个性化推荐可以享受更多有趣的内容")
                    )
                }
                dialog.show2(supportFragmentManager)
            }
        ))
    }

    /**
     * Nothing is loaded here, because the row reads its state from UserManager.
     */
    override fun initData() {
    }

}
