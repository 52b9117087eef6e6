/*
 * Shows a real-name verification screen in one of two modes, chosen by whether an IdentityInfo was
 * handed to this activity through ActivityUtil2. With none, the button checks the name and then
 * the ID number, stopping at the first failure with a toast. It then passes both values to the
 * view model's verifyIdentity, observes the result and finishes on success. With one, both fields
 * become read-only and show masked values, and the button is hidden.
 */
package vallelio.app.cone.ui.setting

import android.view.View
import vallelio.app.cone.databinding.ActivityRealNameAuthenticationBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.util.IdCardValidator
import com.bytedance.sdk.commonsdk.biz.proguard.util.PrivacyMaskUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class RealNameAuthenticationActivity : BaseViewBindingActivity<ActivityRealNameAuthenticationBinding>() {

    /**
     * Created lazily, so it is first obtained when a submission passes validation.
     */
    private val viewModel by lazy { viewModelProvider.get(SettingViewModel::class.java) }

    override fun setupContentView() {
        super.setupContentView()

        binding.titleBinding.tvTitle.text = "实名认证"

        binding.titleBinding.ivBack.onClick {
            finish()
        }

        // A null result selects the input mode. A non-null result selects the read-only display
        // mode.
        val identityInfo = ActivityUtil2.getPendingFromActivity<IdentityInfo>(this)
        if (identityInfo == null) {

            // 真实姓名
            binding.button.onClick {
                // secondEditText holds the name. Each failed check shows a toast and returns from
                // the click lambda, so only the first failing rule is reported.
                if (binding.secondEditText.text.isNullOrEmpty()) {
                    "请输入真实姓名".showToast()
                    return@onClick
                }
                // For example, a one-character name stops here.
                if (binding.secondEditText.text.length < 2) {
                    "请输入完整真实姓名".showToast()
                    return@onClick
                }
                // 身份证号码
                if (binding.firstEditText.text.isNullOrEmpty()) {
                    "请输入身份证号".showToast()
                    return@onClick
                }
                // A 17-character entry stops here, so IdCardValidator only ever sees 18-character
                // strings.
                if (binding.firstEditText.text.length != 18) {
                    "请输入完整的身份证号".showToast()
                    return@onClick
                }
                if (!IdCardValidator.isValid(binding.firstEditText.text.toString())) {
                    "身份证号格式不正确".showToast()
                    return@onClick
                }

                // The name is passed first and the ID second. A false result keeps the screen open
                // and shows no message from this code.
                observeData(viewModel.verifyIdentity(binding.secondEditText.text.toString(), binding.firstEditText.text.toString())) {
                    if (it) {
                        "恭喜完成实名认证".showToast()
                        finish()
                    }
                }
            }
        } else {
            // Disabling the fields stops edits to the masked text. The unmasked values are never
            // placed in the views.
            binding.secondEditText.isEnabled = false
            binding.firstEditText.isEnabled = false
            binding.secondEditText.setText(PrivacyMaskUtils.maskName(identityInfo.realName))
            binding.firstEditText.setText(PrivacyMaskUtils.maskIdCard(identityInfo.idCard))
            binding.button.visibility = View.GONE
        }
    }

    override fun initData() {
    }

    /**
     * Holds the name and ID number unmasked; masking happens only when they are displayed.
     */
    class IdentityInfo(
        val realName: String,
        val idCard: String
    )

}
