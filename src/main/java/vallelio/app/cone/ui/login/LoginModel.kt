/*
 * Drives a phone-based sign-in and turns its result into an app session. startLogin fetches an
 * auth token off the main thread, starts the DorsarixFusionBusiness with it and registers the
 * event callback. Once that token is accepted, startAuthScene runs the template. Its UI callbacks
 * restyle the number-auth page and keep the SMS and verify-code views in fields, so the screen can
 * drive them through the forwarding methods. A successful verification ends the business and hands
 * its token to loginWithToken, which calls the backend and then the DJX service, saving the
 * session only if both succeed. Each finishing path posts true to loginResult.
 */
package vallelio.app.cone.ui.login

import android.app.Application
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.LiveData
import vallelio.app.cone.R
import vallelio.app.cone.csj.SignUtil
import com.dorsarix.fusion.auth.DorsarixFusionAuthCallBack
import com.dorsarix.fusion.auth.DorsarixFusionAuthUICallBack
import com.dorsarix.fusion.auth.DorsarixFusionBusiness
import com.dorsarix.fusion.auth.DorsarixFusionLog
import com.dorsarix.fusion.auth.HalfWayVerifyResult
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil
import com.dorsarix.fusion.auth.error.DorsarixFusionEvent
import com.dorsarix.fusion.auth.numberauth.FusionNumberAuthModel
import com.dorsarix.fusion.auth.smsauth.DorsarixFusionVerifyCodeView
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken
import com.dorsarix.fusion.auth.upsms.DorsarixFusionUpSMSView
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.misc.parseJson
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.session.LoginNotifier
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.fb.mvvm.ui.viewModel.BaseViewModel
import com.fb.mvvm.ui.viewModel.MyLiveData
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.HashMap

class LoginModel(application: Application) : BaseViewModel(application) {
    /**
     * Template id used for starting, continuing and stopping the same scene, so all three calls
     * must keep using this one value.
     */
    private val templateId = "100001"
    /**
     * Key passed with the auth token to initWithToken.
     */
    private val appKey = "YOUR_SCHEME_CODE"

    /**
     * Posted with true when a flow ends, whether it succeeded, failed or the template finished, so
     * observers learn that the flow is over but not its outcome.
     */
    private val loginResult = MyLiveData<Boolean>()
    /**
     * One instance for the model's lifetime; it is destroyed on successful verification and again
     * in onCleared.
     */
    private val business = DorsarixFusionBusiness()
    /**
     * Set by onSMSSendVerifyUICustomView; stays null until that callback fires, so the SMS
     * forwarding methods do nothing before then.
     */
    private var smsView: DorsarixFusionUpSMSView? = null
    /**
     * Set by onSMSCodeVerifyUICustomView; until then submitVerifyCode and requestVerifyCode do
     * nothing.
     */
    private var verifyCodeView: DorsarixFusionVerifyCodeView? = null

    /**
     * Two-stage login: the backend exchanges the verification token for tokens and user info, then
     * the DJX service is logged in with a signature built from that user's ouid.
     */
    private fun loginWithToken(token: String) {
        launch(loading = true) {
            // Blocking network calls go to the IO dispatcher, off the main thread.
            val response = withContext(Dispatchers.IO) {
                // The invite code becomes an Int or 0: "" gives 0, "42" gives 42 and "4a" gives 0,
                // because toIntOrNull returns null there.
                ConeApiHolder.api.login(
                    LoginRequest(token, if (inviteCode.isEmpty()) 0 else inviteCode.toIntOrNull() ?: 0)
                ).call()
            }
            // callbackFlow turns the one-shot DJX callback into a suspending value; first()
            // resumes with whichever of true or false the callback sends first.
            val success = callbackFlow<Boolean> {
                val utils = SignUtil
                val nonce = utils.nonce()
                // Timestamp in whole seconds, e.g. 1700000000123 ms becomes 1700000000.
                val timestamp = System.currentTimeMillis() / 1000
                val extraParams = HashMap<String, String>()
                // The ouid from the backend response is the only extra parameter included in the
                // signature.
                extraParams["ouid"] = response.userInfo.ouid
                // The signature is built from the nonce, the timestamp and the extra parameters
                // together.
                val sign = DJXSdk.service().getSignString("YOUR_DJX_SECURE_KEY", nonce, timestamp, extraParams)
                val callback = object : IDJXService.IDJXCallback<DJXUser> {
                    override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
                        Logger.logInfo(TAG3, "onSuccess: ${user}")
                        trySend(true)
                        close()
                    }

                    override fun onError(error: DJXError) {
                        Logger.logInfo(TAG3, "onError: ${error}")
                        trySend(false)
                        close(BaseException(ErrorInfo("登录失败")))
                    }
                }
                // The result arrives asynchronously through callback, which both sends a value and
                // closes the channel.
                DJXSdk.service().login(sign, callback)

                // Keeps the producer suspended until close() is called in the callback; without it
                // the block would end before any result arrived.
                awaitClose()
            }.first()
            // The access and refresh tokens are stored, and the login flag set, only after the second
            // login succeeds; otherwise all user config is cleared.
            if (success) {
                UserManager.userConfig.accessToken = response.accessToken
                UserManager.userConfig.refreshToken = response.refreshToken
                UserManager.saveUserInfo(UserManager.userConfig, response.userInfo)
                UserManager.userConfig.login = true
                LoginNotifier.notifyLogin()
            } else {
                UserManager.userConfig.clearAll()
            }
            // Runs on both branches, so the observer is notified whether the session was saved or
            // cleared.
            loginResult.setValue(true)
        }
    }

    /**
     * Exposed as read-only LiveData so only this model can post values.
     */
    fun getLoginResult(): LiveData<Boolean> {
        return loginResult
    }

    /**
     * Filled from the invite-code field each time the auth page reports a UI click; read later by
     * loginWithToken.
     */
    var inviteCode = ""

    /**
     * Implemented by the screen to react to scene stages this model cannot show itself.
     */
    interface LoginCallback {
        fun onVerifyCodeShown() // 展示验证码界面
        fun onVerified() // 完成验证后就无需再交互
        fun onLoginCancelled()

        /**
         * 上行短信验证：提示文案、接收号码和验证码
         */
        fun onSmsSent(remindText: String, phoneNumber:String, verifyCode: String)
    }

    /**
     * Entry point; must run before the forwarding methods can do anything, since they depend on
     * views stored by scene callbacks.
     */
    fun startLogin(callBack: LoginCallback) {
        val scene = DorsarixFusionSceneUtil.getInstance()
        // Enables the switch to another phone, which the custom layout's button triggers through
        // otherPhoneLogin.
        scene.setOtherPhoneLogin(true)
        launch(loading = true) {
            DorsarixFusionBusiness.useSDKSupplyUMSDK(true, "umeng")
            val context = getApplication<Application>()
            val auth = DorsarixFusionAuthToken()
            // The token fetch runs on the IO dispatcher; initWithToken then runs back in the
            // launch context with the result.
            auth.authToken = withContext(Dispatchers.IO) { ConeApiHolder.api.getAuthToken().call() }
            business.initWithToken(context, appKey, auth)
            // Loading stays visible until the SDK reports token auth success or failure, where
            // hideLoading is called.
            loading.show()
            DorsarixFusionLog.setLogEnable(false)
            business.setDorsarixFusionAuthCallBack(object : DorsarixFusionAuthCallBack {
                override fun onAuthEvent(event: DorsarixFusionEvent?) {
                    Logger.log(TAG3, "onAuthEvent: $event")
                }

                override fun onGetPhoneNumberForVerification(
                    phone: String?, event: DorsarixFusionEvent?
                ): String {
                    Logger.log(TAG3, "onGetPhoneNumberForVerification: $phone $event")
                    return ""
                }

                override fun onHalfWayVerifySuccess(
                    token: String, maskToken: String, event: DorsarixFusionEvent, result: HalfWayVerifyResult
                ) {
                    Logger.log(TAG3, "onHalfWayVerifySuccess: $event $result")
                }

                override fun onSDKTokenAuthFailure(
                    event: DorsarixFusionAuthToken?, msg: DorsarixFusionEvent?
                ) {
                    Logger.log(TAG3, "onSDKTokenAuthFailure: ")
                    // A rejected token still posts true, ending the flow for the observer.
                    loginResult.setValue(true)
                    loading.hideLoading()
                }

                override fun onSDKTokenAuthSuccess() {
                    Logger.log(TAG3, "onSDKTokenAuthSuccess: ")
                    loading.hideLoading()
                    // The scene is started only after the token is accepted, from within this
                    // callback.
                    startAuthScene(callBack)
                }

                // Called by the SDK for a fresh token; fetches it synchronously with call() on
                // whatever thread the SDK uses.
                override fun onSDKTokenUpdate(): DorsarixFusionAuthToken {
                    Logger.log(TAG3, "onSDKTokenUpdate: ")
                    val auth = DorsarixFusionAuthToken()
                    auth.authToken = ConeApiHolder.api.getAuthToken().call()
                    return auth
                }

                override fun onTemplateFinish(event: DorsarixFusionEvent?) {
                    Logger.log(TAG3, "onTemplateFinish: $event")
                    // Stops the scene by the same template id before signalling the end of the
                    // flow.
                    business.stopSceneWithTemplateId(templateId)
                    loginResult.setValue(true)
                }

                override fun onVerifyFailed(
                    event: DorsarixFusionEvent?, msg: String?
                ) {
                    Logger.log(TAG3, "onVerifyFailed: $event $msg")
                    // Continues the same template with false after a failed verification.
                    business.continueSceneWithTemplateId(templateId, false)
                }

                override fun onVerifyInterrupt(event: DorsarixFusionEvent) {
                    Logger.log(TAG3, "onVerifyInterrupt: $event")
                }

                override fun onVerifySuccess(
                    token: String, nodeName: String, event: DorsarixFusionEvent
                ) {
                    Logger.log(TAG3, "onVerifySuccess: $nodeName $event")
                    // The business is destroyed before the backend login starts; onCleared
                    // destroys it again later.
                    business.destory()
                    callBack.onVerified()
                    // Starts the two-stage login with the token from this verification.
                    loginWithToken(token)
                }
            })
        }
    }

    /**
     * Forwards a tap to the stored SMS view's send button; nothing happens if no SMS view has been
     * shown.
     */
    fun clickSendSmsButton() {
        smsView?.sendSmsTV?.performClick()
    }

    /**
     * Supplies the UI callbacks for the template: the number-auth page is restyled, and the SMS
     * views are handed to the app.
     */
    private fun startAuthScene(callBack: LoginCallback) {
        business.startSceneWithTemplateId(
            getApplication(), templateId, object : DorsarixFusionAuthUICallBack() {
                override fun onPhoneNumberVerifyUICustomView(
                    resultCode: String?, msg: String?, fusionNumberAuthModel: FusionNumberAuthModel
                ) {
                    Logger.log(TAG3, "toLogin onPhoneNumberVerifyUICustomView: $resultCode $msg $fusionNumberAuthModel")
                    // Builder chain that sets colours, sizes and offsets; the offset values are in
                    // the units these setters take.
                    fusionNumberAuthModel.builder.setPrivacyAlertIsNeedShow(false)
                        .hiddenLoginText(true)
                        .hiddenNumberCountry(true) // 隐藏国家号码前  地区符号
                        .hiddenSwtichLogin(true)
                        .setNumberColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.p)).setNumberSizeDp(30)
                        .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                        .setNumberFieldOffsetX(-2)      // 手机号码位置调整
                        .setStatusBarColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.h)).setNavHidden(true)
                        .setStatusBarHidden(true)
                        .setLogBtnBackgroundDrawable((ResourceUtils.getDrawable(R.drawable.h)))
                        // 登录按钮Y轴调整
                        .setLogBtnOffsetY(330).setHiddenLoading(false).setAppPrivacyColor(
                            ResourceUtils.getColor2(vallelio.libs.base.R.color.n),
                            ResourceUtils.getColor2(vallelio.libs.base.R.color.p)
                        ) // 用户协议字体颜色和协议flag字体颜色设置
                        .setPrivacyOffsetY(385) // 用户协议Y轴调整
                        .setPrivacyTextSizeDp(10) // 协议的正常字体大小
                    // Captured by the layout delegate when the view is created and read by the
                    // click listener, so clicks before onViewCreated read null.
                    var edInviteCode: EditText? = null
                    val xmlConfig = AuthRegisterXmlConfig.Builder().setLayout(
                        R.layout.H0, object : AbstractPnsViewDelegate() {
                            override fun onViewCreated(view: View) {
                                // The !! requires R.layout.H0 to contain R.id.b3; a missing view
                                // throws here.
                                view.findViewById<View>(R.id.b3)!!.setDebouncedClickListener {
                                    fusionNumberAuthModel.otherPhoneLogin()
                                }
                                edInviteCode = view.findViewById<EditText>(R.id.b0)
                                // A stored invitation code pre-fills the field; a null or empty
                                // one leaves it as it is.
                                val inviteCode = ConfigManager.getInstance().invitationCode
                                if (!inviteCode.isNullOrEmpty()) {
                                    edInviteCode!!.setText(ConfigManager.getInstance().invitationCode)
                                }
                            }

                        }
                    ).build()
                    fusionNumberAuthModel.addAuthRegisterXmlConfig(xmlConfig)
                    // Every UI click first copies the field text into inviteCode; a null field
                    // gives the text "null" because toString is called on a null receiver.
                    fusionNumberAuthModel.setUiClickListener { code, msg, obj ->
                        Logger.log(TAG3, "onPhoneNumberVerifyUICustomView: $code $msg $obj")
                        inviteCode = edInviteCode?.text.toString()
                        when (code) {
                            "700002" -> {
                                // For this code, obj must be non-null JSON; a missing isChecked
                                // counts as false and shows the terms toast.
                                val json = obj!!.parseJson()
                                val isChecked = json.optBoolean("isChecked", false)
                                if (!isChecked) {
                                    "请同意服务条款".showToast()
                                }
                            }
                        }
                    }
                }

                override fun onSMSCodeVerifyUICustomView(
                    resultCode: String?,
                    msg: String?,
                    isSwitch: Boolean,
                    view: DorsarixFusionVerifyCodeView
                ) {
                    Logger.log(
                        TAG3, "toLogin onSMSCodeVerifyUICustomView: $resultCode $msg $isSwitch"
                    )
                    // 清空SDK自带的验证码界面，由应用自行展示
                    val parent = view.rootRl.parent as ViewGroup
                    // Everything under the SDK's verify-code container is removed and the root is
                    // hidden, while the view object is kept for its click methods.
                    parent.removeAllViews()

                    parent.setBackgroundColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.h))
                    view.rootRl.visibility = View.INVISIBLE

                    // Stored so that submitVerifyCode and requestVerifyCode can act on it later.
                    this@LoginModel.verifyCodeView = view
                    callBack.onVerifyCodeShown()
                }

                override fun onSMSSendVerifyUICustomView(
                    templateId: String,
                    nodeId: String,
                    view: DorsarixFusionUpSMSView,
                    receivePhoneNumber: String,
                    verifyCode: String
                ) {
                    Logger.log(
                        TAG3,
                        "toLogin onSMSSendVerifyUICustomView: $templateId $nodeId $view $receivePhoneNumber"
                    )
                    // Stored before the callback so that clickSendSmsButton and onSmsAlreadySent
                    // work as soon as the screen reacts.
                    this@LoginModel.smsView = view
                    // Passes the SDK's reminder text, the receiving number and the code for the
                    // screen to show in its own UI.
                    callBack.onSmsSent(view.smsRemindTV.text.toString(), receivePhoneNumber, verifyCode)
                }
            })
    }

    /**
     * Forwards the entered number and code to the stored verify view; it does nothing before
     * onSMSCodeVerifyUICustomView has run.
     */
    fun submitVerifyCode(phoneNumber: String, verifyCode: String) {
        verifyCodeView?.submitVerifyCodeBtnClick(phoneNumber, verifyCode)
    }

    /**
     * Tells the stored SMS view that the user has sent the upstream SMS.
     */
    fun onSmsAlreadySent() {
        smsView?.upSmsAlreadySend()
    }

    /**
     * Asks the stored verify view to send a code to mobileNumber.
     */
    fun requestVerifyCode(mobileNumber: String) {
        verifyCodeView?.verifyCodeBtnClick(mobileNumber)
    }

    /**
     * Destroys the business when the model is cleared, even if verification already destroyed it.
     */
    override fun onCleared() {
        super.onCleared()
        Logger.log(TAG3, "onCleared: ")
        business.destory()
    }

    companion object {
        /**
         * Log tag shared by every log call in this model, including those in the anonymous
         * callbacks.
         */
        const val TAG3 = "LoginViewModel"
    }
}
