/*
 * Guides the user into youth mode by collecting a four-character password. The password EditText
 * has a TextWatcher that copies each new character into one of four digit views and blanks the
 * views past the current length. The button becomes selected once four characters exist. On click
 * it rejects shorter input, then stores the password and enables the flag in ConfigManager.
 * Finally it finishes all activities and opens YouthModeOpenActivity.
 */
package vallelio.app.cone.ui.setting

import android.text.Editable
import android.text.TextWatcher
import vallelio.app.cone.databinding.ActivityYouthModeBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.hideKeyboard
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.fb.mvvm.ui.util.ActivityUtil

/**
 * 青少年模式引导界面
 */
class YouthModeActivity : BaseViewBindingActivity<ActivityYouthModeBinding>() {

    companion object {
        const val TAG = "YouthModeActivity"
    }

    private val description =
           """平台为了维护未成年人健康成长，特别推出少年模式，开启改模式后，APP将无法使用，请监护人主动选择，并设置监护密码"""

    /**
     * Lazy, so binding is read only after the view is set up; list order matches password
     * positions 0 to 3.
     */
    private val digitViews by lazy {
        listOf(
            binding.pwdBinding.pwdDigit1,
            binding.pwdBinding.pwdDigit2,
            binding.pwdBinding.pwdDigit3,
            binding.pwdBinding.pwdDigit4
        )
    }

    private val password: String
        get() = binding.pwdBinding.edPwd.text.toString()

    private fun setupPwdInput() {
        // Starts unselected; only reaching a fourth character turns the button on.
        binding.button.isSelected = false
        binding.pwdBinding.edPwd.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the view at the newest position is written. Going from 2 to 3 characters sets
            // pwdDigit3 to editable[2]. Deleting from 3 to 2 rewrites pwdDigit2, and the loop
            // below clears pwdDigit3 and pwdDigit4. Lengths above 4 match no branch.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    when (editable.length) {
                        1 -> {
                            binding.pwdBinding.pwdDigit1.text = editable[0].toString()
                        }

                        2 -> {
                            binding.pwdBinding.pwdDigit2.text = editable[1].toString()
                        }

                        3 -> {
                            binding.pwdBinding.pwdDigit3.text = editable[2].toString()
                        }

                        4 -> {
                            binding.pwdBinding.pwdDigit4.text = editable[3].toString()
                            binding.button.isSelected = true
                            binding.pwdBinding.edPwd.hideKeyboard()
                        }
                    }
                    // Clears every digit view from the current length upward: at length 0 all four
                    // are blanked, at 4 or more none are.
                    for (index in editable.length..<digitViews.size) {
                        digitViews[index].text = ""
                    }
                }
            }

        })
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.secondTextView.text = description
        setupPwdInput()
        binding.button.onClick {
            val input = password
            // Only the minimum length is checked here; longer input passes and is stored whole.
            if (input.length < 4) {
                "密码长度不能小于4位".showToast()
                return@onClick
            }
            // 设置青少年模式密码
            ConfigManager.getInstance().youthModePassword = input

            // 修改青少年模式状态,打开青少年模式设置提示界面
            ConfigManager.getInstance().youthModeEnabled = true
            ActivityUtil.finishAllActivities()
            this@YouthModeActivity.startActivity(YouthModeOpenActivity::class.java)
        }
    }

    override fun initView() {}

}
