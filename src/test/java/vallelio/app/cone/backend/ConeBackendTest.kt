/*
 * Runs the app's own API client, reached through ConeApiHolder.api, against a ConeServer started
 * before each test, and checks both parsed results and the server's error codes. Each test starts
 * signed out. Tests that need a user sign a phone in through LaunchSteps.signIn, which stores the
 * access token in UserManager. Refused calls surface as ApiException, which apiError captures so
 * the envelope's code and message can be compared.
 */
package vallelio.app.cone.backend

import com.bytedance.sdk.commonsdk.biz.proguard.client.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRequestBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.payout.WithdrawalStatus
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.cone.ConeServer
import vallelio.app.cone.launch.LaunchSteps.signIn
import vallelio.app.cone.http.welfareCenter.SignTaskData
import vallelio.app.cone.http.welfareCenter.WatchTaskData

/** The app's own client (ConeApiHolder.api, CallUtils) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ConeBackendTest {

    /**
     * Replaced in start before every test; the first test compares its url with the client's base
     * URL.
     */
    private lateinit var server: ConeServer
    /**
     * A getter rather than a stored value, so every use reads ConeApiHolder.api afresh instead of
     * keeping the first instance.
     */
    private val api get() = ConeApiHolder.api

    @Before
    fun start() {
        server = ConeServer.startForApp()
        // Clears the login flag an earlier test may have left, so a test without signIn really has
        // no user.
        UserManager.instance.login = false
    }

    /**
     * Returns the ApiException thrown by block and fails the test if block returns normally; the
     * throw after fail is unreachable at run time because fail throws, but it gives the function
     * an ending without a return value.
     */
    private fun apiError(block: () -> Unit): ApiException {
        try {
            block()
        } catch (e: ApiException) {
            return e
        }
        fail("no ApiException")
        throw AssertionError()
    }

    @Test
    fun loginThenUserInfoThroughTheAppsClient() {
        // Proves the client points at this server, so every call below reaches it.
        assertEquals(ConeApiHolder.baseUrl, server.url())
        // A new phone is a new user, so both notices start unread, (0, 0).
        signIn("13800000001")
        val user = api.userInfo().call()
        assertEquals("松果用户0001", user.nickName)
        assertEquals("白银", user.levelName)
        assertEquals(listOf(0, 0), user.noticeList.map { it.readStatus })
        // Marking the second notice read changes only its status, so the reread list goes from (0,
        // 0) to (0, 1).
        assertTrue(api.readNotice(user.noticeList[1]).call())
        assertEquals(listOf(0, 1), api.userInfo().call().noticeList.map { it.readStatus })
    }

    @Test
    fun withoutTheTokenTheServerAnswers401AndLoginNeedsAVerifiedPhone() {
        // With no token, userInfo gets 401; a phone without the verified: prefix that signIn adds
        // is refused with 4001.
        assertEquals("401", apiError { api.userInfo().call() }.eb.errorCode)
        assertEquals("4001", apiError { api.login(LoginRequest("13800000003", 0)).call() }.eb.errorCode)
        // A token the server never issued is still answered with 401, even with the login flag
        // set.
        UserManager.instance.accessToken = "at-forged"
        UserManager.instance.login = true
        assertEquals("401", apiError { api.userInfo().call() }.eb.errorCode)
    }

    @Test
    fun errorEnvelopeBecomesApiExceptionAndIsError() {
        signIn("13800000010")
        // The first sign-in claim, read through asFlow, pays 10.0; first() waits for the first
        // value and runBlocking waits for first().
        val reward = runBlocking { api.fetchSignIn().asFlow().first() }
        assertEquals(10.0, reward.rewardAmount, 0.0)
        // Read raw through execute, a repeated claim still yields a body, and its envelope carries
        // isError with code 4008; call turns the same envelope into an ApiException with the
        // server's message.
        val again = api.fetchSignIn().execute().body()!!
        assertTrue(again.isError)
        assertEquals("4008", again.errorCode)
        val e = apiError { api.fetchSignIn().call() }
        assertEquals("今日已签到", e.eb.message)
        // The 10 pinecones from the first claim show up in the income summary.
        assertEquals("10", api.incomeSummary().call().pinecone.toString())
    }

    @Test
    fun polymorphicTasksAndIntEnumsAreReadByGsonHolder() {
        signIn("13800000001")
        // One list holds different task types: the first element reads as SignTaskData with seven
        // days and the second as WatchTaskData with episode 3, so the subtype is chosen per
        // element while parsing.
        val tasks = api.welfareTasks().call()
        assertEquals(7, (tasks[0] as SignTaskData).days.size)
        assertEquals(3, (tasks[1] as WatchTaskData).episode)
        // single() fails the test unless the new user has exactly one payout account.
        val account = api.payOutAccounts().call().single()
        assertEquals(PlatformType.ALIPAY, account.platformType)
        assertTrue(api.payOut(payOutRequestBean = PayOutRequestBean("5", "device", "android", account.id)).call())
        val record = api.P().call().first()
        assertEquals(WithdrawalStatus.Applying, record.status)
        assertEquals(PlatformType.ALIPAY, record.withdrawalChannel)
        // After the 5 withdrawal is accepted and recorded as Applying, a 50 withdrawal on the same
        // account is refused with 4013.
        assertEquals("4013", apiError { api.payOut(PayOutRequestBean("50", "device", "android", account.id)).call() }.eb.errorCode)
    }
}
