/*
 * Lets the user switch youth mode off with a four-digit password typed into a hidden input, whose
 * characters are copied into four digit boxes. setupContentView sets up the input watcher first
 * and then the button handler. On click, the typed text must be four characters long and must
 * match the stored password, or DEFAULT_PASSWORD when none is stored. A match clears the password,
 * disables the mode in ConfigManager, calls ActivityUtil.finishAllActivities and starts
 * MainActivity.
 */
package vallelio.app.cone.ui.setting

import android.text.Editable
import android.text.TextWatcher
import vallelio.app.cone.MainActivity
import vallelio.app.cone.databinding.ActivityYouthModeOpenBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.settings.hideKeyboard
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.fb.mvvm.ui.util.ActivityUtil

class YouthModeOpenActivity : BaseViewBindingActivity<ActivityYouthModeOpenBinding>() {

    override fun initData() {
    }

    override fun setupContentView() {
        super.setupContentView()
        setupPasswordInput()

        binding.button.onClick {
            val password = readPasswordInput()
            // Length is checked before comparing, so three typed digits only show a toast and
            // never reach the password check.
            if (password.length != 4) {
                ToastUtils.showToast("请输入4位密码")
                return@onClick
            }
            val storedPassword = ConfigManager.getInstance().youthModePassword
            if (password == (storedPassword ?: DEFAULT_PASSWORD)) {
                // Clearing the stored password means DEFAULT_PASSWORD applies again until a new
                // password is set.
                ConfigManager.getInstance().youthModePassword = null
                ConfigManager.getInstance().youthModeEnabled = false
                ActivityUtil.finishAllActivities()
                ActivityUtil2.startActivity(this@YouthModeOpenActivity, MainActivity::class.java)
            } else {
                ToastUtils.showToast("密码错误")
            }
        }
    }

    private fun readPasswordInput(): String {
        // The hidden edPwd holds the real value; the digit boxes only copy its characters.
        return binding.pwdBinding.edPwd.text.toString()
    }

    private fun setupPasswordInput() {
        val digitEditTexts = listOf(
            binding.pwdBinding.digit1,
            binding.pwdBinding.digit2,
            binding.pwdBinding.digit3,
            binding.pwdBinding.digit4,
        )
        // The selected state is only a visual cue; the click handler still checks the length
        // itself.
        binding.button.isSelected = false
        binding.pwdBinding.edPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors the hidden input into the four digit boxes and clears the boxes past its length.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    when (editable.length) {
                        // Each case writes only the box for the newest character: at length 2,
                        // digit2 gets editable[1] and digit1 keeps what length 1 wrote.
                        1 -> binding.pwdBinding.digit1.setText(editable[0].toString())
                        2 -> binding.pwdBinding.digit2.setText(editable[1].toString())
                        3 -> binding.pwdBinding.digit3.setText(editable[2].toString())
                        4 -> {
                            binding.pwdBinding.digit4.setText(editable[3].toString())
                            binding.pwdBinding.edPwd.hideKeyboard()
                            binding.button.isSelected = true
                        }
                    }
                    // Runs after every change, so shrinking from 3 characters to 1 clears digit2
                    // through digit4 (indices 1 to 3); at length 4 or more the range is empty.
                    for (i in editable.length until digitEditTexts.size) {
                        digitEditTexts[i].setText("")
                    }
                }
            }
        })
    }

    companion object {
        const val TAG = "YouthModeOpenActivity"

        // Accepted only when the user has not set a password.
        const val DEFAULT_PASSWORD = "6480"
    }
}
