/*
 * Runs a phone-number and SMS-code login screen whose actions all come from a LoginCallbacks
 * object passed in by the launching code. Accepting the terms and entering a phone number calls
 * sendSmsCode and switches to the code-entry layout. Digits typed into one hidden field are copied
 * into four display boxes, and the fourth digit presses the login button automatically. Without
 * callbacks no buttons are wired, but the agreement text with its links is still shown.
 */
package vallelio.app.cone.ui.login

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.addCallback
import vallelio.app.cone.databinding.ActivityLoginSendSmsCodeBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.misc.linkifyText
import com.bytedance.sdk.commonsdk.biz.proguard.misc.toSpannable
import com.bytedance.sdk.commonsdk.biz.proguard.settings.hideKeyboard
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import kotlin.Function3 as LoginFunction

/**
 * 短信验证码登录页面，内容和回调由启动方传入
 */
class LoginSendSmsCodeActivity : BaseViewBindingActivity<ActivityLoginSendSmsCodeBinding>() {

    /**
     * Holds the launcher's hooks; login receives the phone number, SMS code and invitation code in
     * that order, and finish runs alongside closing this screen from the top image or from back.
     */
    class LoginCallbacks(
        val finish: () -> Unit,
        val sendSmsCode: (String) -> Unit,
        val login: LoginFunction<String, String, String, Unit>,
        // 传入一个关闭页面的函数，登录完成时由调用方执行
        val completeCallback: ((() -> Unit)) -> Unit,
    )


    /**
     * Read again from the hidden input on every access, so it reflects the typed code rather than
     * the four display boxes.
     */
    private val smsCode get() = binding.passwordLayout.edPwd.text.toString()

    override fun initData() {

    }

    override fun setupContentView() {
        super.setupContentView()
        setupPinInputs()
        // 读取传入的回调
        val callbacks: LoginCallbacks? = getPendingFromActivity()

        if (callbacks != null) {
            binding.imageView.setOnClickListener {
                finish()
                callbacks.finish()
            }

            // 发送验证码
            binding.button2.onClick {
                // Both checks must pass before a code is requested; the phone check only counts
                // characters, so any 11-character text passes.
                if (!binding.checkBox.isChecked) {
                    ToastUtils.showToast("请同意服务条款")
                    return@onClick
                }

                if (binding.editText2.text.toString().length != 11) {
                    ToastUtils.showToast("请输入正确的手机号")
                    return@onClick
                }

                callbacks.sendSmsCode(binding.editText2.text.toString())
                binding.constraintLayout2.visibility = View.GONE
                binding.constraintLayout1.visibility = View.VISIBLE
            }

            callbacks.completeCallback {
                finish()
            }

            // 填入已保存的邀请码
            val invitationCode = ConfigManager.getInstance().invitationCode
            if (!invitationCode.isNullOrEmpty()) {
                binding.editText1.setText(ConfigManager.getInstance().invitationCode)
            }

            // 登录按钮
            binding.button1.onClick {
                // Exactly four characters are required; this same check guards the automatic click
                // fired when the fourth digit is typed.
                if (smsCode.length != 4) {
                    ToastUtils.showToast("请输入正确的验证码")
                    return@onClick
                }

                callbacks.login.invoke(
                    binding.editText2.text.toString(),
                    smsCode,
                    binding.editText1.text.toString()
                )
            }

            // Registered with this activity as lifecycle owner, so it replaces the default back
            // behaviour: the caller's finish runs first, then the screen closes.
            onBackPressedDispatcher.addCallback(this) {
                callbacks.finish()
                finish()
            }
        }

        // 更新文本内容，添加链接
        val text = "我已阅读并同意星河影视用户协议和隐私政策"
        // Each linkifyText call marks one phrase inside the sentence; LinkMovementMethod is set
        // below so that taps on the links are handled.
        val spannable = text.toSpannable()
            .linkifyText(
                context = this@LoginSendSmsCodeActivity,
                text = "用户协议",
                link = "https://www.app.example/document/user.html"
            )
            .linkifyText(
                context = this@LoginSendSmsCodeActivity,
                text = "隐私政策",
                link = "https://www.app.example/document/privacy.html"
            )
        binding.textView1.apply {
            setText(spannable)
            movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun setupPinInputs() {
        val pinInputs = listOf(
            binding.passwordLayout.pinInput1,
            binding.passwordLayout.pinInput2,
            binding.passwordLayout.pinInput3,
            binding.passwordLayout.pinInput4
        )

        // 设置输入框类型
        pinInputs.forEach {
            it.setInputType(InputType.TYPE_CLASS_NUMBER)
        }

        binding.passwordLayout.edPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each change writes only the box for the newest character: typing the second digit of
            // "12" sets the second box to "2" and leaves the first as set earlier.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    when (it.length) {
                        1 -> binding.passwordLayout.pinInput1.setText(it[0].toString())
                        2 -> binding.passwordLayout.pinInput2.setText(it[1].toString())
                        3 -> binding.passwordLayout.pinInput3.setText(it[2].toString())
                        4 -> {
                            binding.passwordLayout.pinInput4.setText(it[3].toString())
                            // 自动隐藏键盘并触发登录
                            binding.passwordLayout.edPwd.hideKeyboard()
                            binding.button1.performClick()
                        }
                    }
                    // 清空超出长度的输入框
                    for (i in it.length until pinInputs.size) {
                        pinInputs[i].setText("")
                    }
                }
            }
        })

    }


}
