/*
 * Shows a second SMS-code step whose text and actions all come from SmsCodeArgs supplied by the
 * launcher. Tip, phone and code are displayed, resend calls sendSmsCode, and login passes the
 * typed text on. The caller is given a close function through completeCallback.
 */
package vallelio.app.cone.ui.login

import androidx.activity.addCallback
import vallelio.app.cone.databinding.ActivityLoginYourSendSmsCodeBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

/**
 * 短信验证码登录页面，内容和回调由启动方传入
 */
class LoginYourSendSmsCodeActivity :
    BaseViewBindingActivity<ActivityLoginYourSendSmsCodeBinding>() {

    class SmsCodeArgs(
        val tip: String,
        val phone: String,
        val smsCode: String,
        val finish: () -> Unit,
        val sendSmsCode: () -> Unit,
        val login: (String) -> Unit,
        // 传入一个关闭页面的函数，登录完成时由调用方执行
        val completeCallback: ((() -> Unit)) -> Unit,
    )


    override fun initData() {

    }

    override fun setupContentView() {
        super.setupContentView()

        // 读取传入的内容和回调
        val args: SmsCodeArgs? = getPendingFromActivity()


        if (args != null) {
            binding.imageView.setOnClickListener {
                finish()
                args.finish()
            }

            args.completeCallback {
                finish()
            }

            // Back runs the caller's finish before closing, the reverse of the order used by the
            // top image handler.
            onBackPressedDispatcher.addCallback(this) {
                args.finish()
                finish()
            }

            binding.textView5.text = args.tip

            binding.textView1.text = args.phone
            binding.textView3.text = args.smsCode

            binding.button2.onClick {
                args.sendSmsCode()
            }

            // No length or format check is made here; whatever is in the field goes to the caller.
            binding.button1.onClick {
                args.login(binding.editText.text.toString())
            }
        }
    }

}
