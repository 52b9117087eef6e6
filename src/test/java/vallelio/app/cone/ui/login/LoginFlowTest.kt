/*
 * Drives phone sign-in under Robolectric from LoginActivity to the stored session. Each test
 * builds LoginActivity, takes the code-entry page from the queue of started activities, and fills
 * that page's fields through its view binding. Each test then checks UserManager, LoginNotifier
 * and the drama SDK's login state. The app's server starts once for the class. The drama SDK
 * starts before each test and its static started flag is set back to true after each one.
 */
package vallelio.app.cone.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.session.LoginNotifier
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.dorsarix.fusion.auth.smsauth.DorsarixFusionVerifyCodeView
import com.dorsarix.fusion.auth.upsms.DorsarixFusionUpSMSView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cone.ConeServer
import vallelio.app.cone.launch.LaunchSteps.waitFor as idleUntil
import java.time.Duration
import kotlin.random.Random

/** Sign-in from LoginActivity through the SDK stand-in's pages to the saved session, server in-process. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    companion object {
        /**
         * Runs once before any test, so every test in the class shares one server and its stored
         * users.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ConeServer.startForApp()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own number: "139" plus
     * eight digits from 10000000 to 99999999 (the upper bound is exclusive), for example
     * "13912345678", eleven digits in all.
     */
    private val phone = "139" + Random.nextInt(10_000_000, 99_999_999)
    private lateinit var login: LoginActivity

    @Before
    fun startSdk() {
        // The test waits until isStartSuccess turns true, since the SDK's content service answers
        // every request with a "sdk not started" error until then.
        DJXSdk.init(app, "settings", DJXSdkConfig.Builder().build())
        DJXSdk.start { _, _, _ -> }
        idleUntil { DJXSdk.isStartSuccess() }
    }

    /**
     * failedDramaSdkLoginClearsTheSession switches the static flag off, and without this reset the
     * later tests would find the SDK not started.
     */
    @After
    fun sdkStarted() = djxStarted(true)

    /**
     * nextStartedActivity removes the intent it returns, so each started page is taken once;
     * idleUntil keeps asking until one appears.
     */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    private inline fun <reified A : Activity> open(intent: Intent): A {
        // buildActivity would build A whatever the intent names, so this check is what proves the
        // flow navigated to A.
        assertEquals(A::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** LoginActivity as the callers start it; the SDK's SMS-code node opens the code-entry page. */
    private fun codePage(): LoginSendSmsCodeActivity {
        // Kept in the field so assertLoggedIn can check that LoginActivity finished.
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        return open(nextStarted())
    }

    private fun LoginSendSmsCodeActivity.requestCode() {
        // The terms box must be ticked first; otherwise the button only shows the "agree to terms"
        // toast checked in checkedMistakesShowTheirMessages.
        binding.checkBox.isChecked = true
        binding.editText2.setText(phone)
        binding.button2.performClick()
    }

    /**
     * Appends one character per edit, the way typing would, instead of setting the whole code at
     * once.
     */
    private fun LoginSendSmsCodeActivity.type(code: String) = code.forEach { binding.passwordLayout.edPwd.append(it.toString()) }

    private fun assertLoggedIn() {
        // After the login flag turns on, one more second of main-looper time lets the posted steps
        // that follow it, such as finishing the pages, run.
        idleUntil { UserManager.userConfig.login }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val user = UserManager.userConfig
        assertEquals(phone, ConeApiHolder.api.userInfo().call().phone) // the saved token signs the user in
        assertNotNull(user.refreshToken)
        assertEquals(phone, user.phone)
        assertEquals(true, user.loginLiveData.value)
        assertNotNull(LoginNotifier.loginEvents.value)
        assertTrue(DJXSdk.service().isLogin)
        assertTrue(login.isFinishing)
    }

    @Test
    fun codeLoginSavesSessionWithInvitationCode() {
        // Set before the page opens, so the page pre-fills editText1 with it.
        ConfigManager.getInstance().invitationCode = "100001"
        val page = codePage()
        assertEquals("100001", page.binding.editText1.text.toString())
        val terms = page.binding.textView1.text as Spanned
        val links = terms.getSpans(0, terms.length, ClickableSpan::class.java)
        // The two clickable spans are the user agreement and the privacy policy, in that order;
        // links[1] then opens the privacy page with its address in the "url" extra.
        assertEquals(listOf("用户协议", "隐私政策"), links.map { terms.substring(terms.getSpanStart(it), terms.getSpanEnd(it)) })
        links[1].onClick(page.binding.textView1)
        assertEquals("https://www.app.example/document/privacy.html", nextStarted().getStringExtra("url"))
        page.requestCode()
        // After a code is requested, constraintLayout1 (the code step) shows and constraintLayout2
        // (the phone step) hides.
        assertEquals(View.VISIBLE, page.binding.constraintLayout1.visibility)
        assertEquals(View.GONE, page.binding.constraintLayout2.visibility)

        // sentCode gives the code that was sent to this number; the !! fails the test when none
        // was sent.
        page.type(DorsarixFusionVerifyCodeView.sentCode(phone)!!)
        assertLoggedIn()
        assertFalse(UserManager.userConfig.beInvited) // signed up with a code: none can be entered later
        assertTrue(page.isFinishing)
    }

    @Test
    fun checkedMistakesShowTheirMessages() {
        val page = codePage()
        // The number is valid but the terms box is left unticked.
        page.binding.editText2.setText(phone)
        page.binding.button2.performClick()
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast())

        // A two-digit code is rejected before anything is sent to the server.
        page.binding.passwordLayout.edPwd.setText("12")
        page.binding.button1.performClick()
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())

        page.binding.checkBox.isChecked = true
        // Ten digits is one short of a phone number, so no code is sent and the page stays on the
        // phone step.
        page.binding.editText2.setText(phone.take(10))
        page.binding.button2.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(DorsarixFusionVerifyCodeView.sentCode(phone.take(10)))
        assertEquals(View.VISIBLE, page.binding.constraintLayout2.visibility)
        assertFalse(UserManager.userConfig.login)
    }

    @Test
    fun wrongCodeLeadsToUpstreamSmsLogin() {
        val page = codePage()
        page.requestCode()
        val sent = DorsarixFusionVerifyCodeView.sentCode(phone)!!
        // Any code other than the one sent works, for example "1111" when "0000" was sent.
        page.type(if (sent == "0000") "1111" else "0000")

        // A wrong code sends the user to the upstream SMS page and finishes the code page without
        // signing in.
        val up = open<LoginYourSendSmsCodeActivity>(nextStarted())
        assertTrue(page.isFinishing)
        assertFalse(UserManager.userConfig.login)
        // The page shows the code the user must text, the receiving number, and instructions that
        // contain that code.
        val code = up.binding.textView3.text.toString()
        assertEquals(DorsarixFusionUpSMSView.RECEIVER, up.binding.textView1.text.toString())
        assertTrue(up.binding.textView5.text.contains(code))

        up.binding.button1.performClick() // "sent" before any message arrived
        // Runs any queued reply so the check below sees its result.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserManager.userConfig.login)

        up.binding.button2.performClick() // "resend": the SMS composer again
        val composer = nextStarted()
        assertEquals(Intent.ACTION_SENDTO, composer.action)
        assertEquals("smsto:" + DorsarixFusionUpSMSView.RECEIVER, composer.dataString)
        assertEquals(code, composer.getStringExtra("sms_body"))

        // The message counts as received only from now on, so the next "sent" tap signs the user
        // in.
        DorsarixFusionUpSMSView.receiveSms(phone, code)
        up.binding.button1.performClick()
        assertLoggedIn()
    }

    @Test
    fun failedDramaSdkLoginClearsTheSession() {
        // An earlier token is stored so the test can see the failed login remove it.
        UserManager.userConfig.accessToken = "old"
        // With the flag off, the drama SDK's login answers with its not-started error.
        djxStarted(false)
        val page = codePage()
        page.requestCode()
        page.type(DorsarixFusionVerifyCodeView.sentCode(phone)!!)
        idleUntil { UserManager.userConfig.accessToken == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(login.isFinishing)

        assertFalse(UserManager.userConfig.login)
        assertNull(UserManager.userConfig.accessToken)
        assertNull(UserManager.userConfig.phone)
    }

    /** The short-drama SDK stand-in keeps its start in a static; a failed start is set directly. */
    private fun djxStarted(on: Boolean) =
        DJXSdk::class.java.getDeclaredField("started").run { isAccessible = true; setBoolean(null, on) }
}
