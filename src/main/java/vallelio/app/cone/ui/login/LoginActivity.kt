/*
 * Runs the login flow held in LoginModel and reacts to its callbacks by opening one of two
 * code-entry screens. It passes those screens lambdas that route the phone, code and invite code
 * back to the model. The screens hand back a completion callback through completeCallback, which
 * is stored in pendingCallback and invoked on each later event and on a successful login. A true
 * login result finishes the activity one second later, and any reported error finishes it at once.
 */
package vallelio.app.cone.ui.login

import android.os.Handler
import android.os.Looper
import vallelio.app.cone.databinding.ActivityLoginBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2

class LoginActivity : BaseViewBindingActivity<ActivityLoginBinding>() {
    private val viewModel by lazy { viewModelProvider.get(LoginModel::class.java) }
    /**
     * Null until a code screen registers one; it is never cleared, so the same callback can run on
     * several events.
     */
    var pendingCallback: (() -> Unit)? = null
    companion object {
        const val TAG = "LoginActivity"
    }

    override fun initData() {
        viewModel.startLogin(object : LoginModel.LoginCallback {
            override fun onVerifyCodeShown() {
                pendingCallback?.invoke()
                ActivityUtil2.startActivity(
                    this@LoginActivity,
                    LoginSendSmsCodeActivity::class.java,
                    LoginSendSmsCodeActivity.LoginCallbacks(
                        finish = {
                            finish()
                        },
                        sendSmsCode = { phone ->
                            viewModel.requestVerifyCode(phone)
                        },
                        login = { phone, smsCode, inviteCode ->
                            viewModel.inviteCode = inviteCode
                            viewModel.submitVerifyCode(phone, smsCode)
                        },
                        completeCallback = {
                            pendingCallback = it
                        }
                    )
                )
            }
            override fun onVerified() {
                pendingCallback?.invoke()
            }
            override fun onLoginCancelled() {
                pendingCallback?.invoke()
            }
            // Opens the screen for a code the user sends; resend asks LoginModel to open the SMS composer again.
            override fun onSmsSent(tip: String, phone: String, smsCode : String) {
                pendingCallback?.invoke()
                ActivityUtil2.startActivity(
                    this@LoginActivity,
                    LoginYourSendSmsCodeActivity::class.java,
                    LoginYourSendSmsCodeActivity.SmsCodeArgs(
                        tip = tip,
                        phone = phone,
                        smsCode = smsCode,
                        finish = { finish() },
                        sendSmsCode = { viewModel.clickSendSmsButton() },
                        login = { inviteCode ->
                            viewModel.inviteCode = inviteCode
                            viewModel.onSmsAlreadySent()
                        },
                        completeCallback = { pendingCallback = it }
                    )
                )
            }

        })
        // Only a true result acts; false is ignored and the screen stays open.
        observeData(viewModel.getLoginResult()) {
            if (it) {
                pendingCallback?.invoke()
                // Posted on the main looper, so finish runs on the UI thread 1000 ms after the
                // completion callback.
                val mainHandler = Handler(Looper.getMainLooper()) // 主线程的Looper
                mainHandler.postDelayed({
                    finish()
                }, 1000)
            }
        }
    }

    override fun onError(errorInfoBean: ErrorInfo) {
        super.onError(errorInfoBean)
        finish()
    }
}
