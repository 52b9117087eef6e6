/*
 * Covers the profile and account screens against ConeServer: settings, real-name check, payout
 * account, points, cash and coin records, team, feedback, payment wait, account closure, skit
 * orders, the profile tab and youth mode. The server is started before each test and kept in
 * server, so tests can read its feedback count or mark an order paid. Most screens are opened
 * through open, which starts them with ActivityUtil2 from a host activity so they receive their
 * pending argument as in the app. Tests then act on views, wait for the asynchronous result, and
 * check both the UI and the server through api.
 */
package vallelio.app.cone.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CreateOrderRequest
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cone.ConeServer
import vallelio.app.cone.databinding.ItemIncomeRecordBinding
import vallelio.app.cone.databinding.ItemSkitOrderBinding
import vallelio.app.cone.databinding.ItemTeamTopBinding
import vallelio.app.cone.launch.LaunchSteps
import vallelio.app.cone.launch.LaunchSteps.signIn
import vallelio.app.cone.launch.LaunchSteps.waitFor
import vallelio.app.cone.ui.help.HelpFeedbackActivity
import vallelio.app.cone.ui.income.GoldCoinRecordActivity
import vallelio.app.cone.ui.income.PointCompleteActivity
import vallelio.app.cone.ui.income.PointRecordActivity
import vallelio.app.cone.ui.income.PointWithdrawalDialog
import vallelio.app.cone.ui.pay.PayCompleteActivity
import vallelio.app.cone.ui.pay.PayOutInfoActivity
import vallelio.app.cone.ui.pay.WaitPayCompleteActivity
import vallelio.app.cone.ui.setting.AccountAndSecurityActivity
import vallelio.app.cone.ui.setting.ClosureAccountViewModel
import vallelio.app.cone.ui.setting.SettingsActivity
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import android.widget.EditText
import vallelio.app.cone.ui.setting.RealNameAuthenticationActivity
import vallelio.app.cone.ui.team.MyTeamActivity
import java.io.File
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaSplash
import vallelio.app.cone.launch.LaunchSteps.idle
import vallelio.app.cone.share.ShareActivity
import vallelio.app.cone.ui.home.HomeActivity
import vallelio.app.cone.ui.home.user.NoticeActivity
import vallelio.app.cone.ui.home.user.UserFragment
import vallelio.app.cone.ui.income.CashRecordActivity
import vallelio.app.cone.ui.mySkit.MySkitActivity
import vallelio.app.cone.ui.mySkit.PurchasedSkitActivity
import vallelio.app.cone.ui.mySkit.SkitOrderActivity
import vallelio.app.cone.ui.pay.CashRegisterActivity
import vallelio.app.cone.ui.pay.PayOutRecordActivity
import vallelio.app.cone.ui.setting.YouthModeActivity
import vallelio.app.cone.ui.setting.YouthModeOpenActivity

/** The profile's screens (real name, payout account, records, team, feedback, payment) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScreensATest {
    private lateinit var server: ConeServer
    private val api get() = ConeApiHolder.api

    @Before
    fun start() {
        server = ConeServer.startForApp()
    }

    /** Opens [cls] as ActivityUtil2 does, with [data] as its pending argument. */
    private fun <A : Activity> open(cls: Class<A>, data: Any? = null): A {
        // A plain FragmentActivity hosts the start so ActivityUtil2 builds the intent its own way;
        // that intent is then taken from the host's shadow and used to build cls.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityUtil2.startActivity(host, cls, data)
        return Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** A tap after the 600 ms in which a second tap on the same view is dropped. */
    private fun tap(view: android.view.View) {
        // Sleeping before every tap, even the first, spares callers from tracking which views were
        // tapped recently.
        Thread.sleep(650)
        view.performClick()
    }

    @Test
    fun settingsRowsLeadWhereTheySayAndTheInviterCodeIsSubmitted() {
        signIn("13800000108")
        // Refreshing the stored user info from the server gives Settings the fresh account's state
        // before it is built.
        UserManager.saveUserInfo(UserManager.userConfig, api.userInfo().call()) // a new user: no inviter yet
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val rows = settings.binding.adapterLayout
        // Seven rows are expected; row 0 leads to account and security, row 2 asks for the inviter
        // code, and row 5 opens the about page.
        assertEquals(7, rows.childCount)
        rows.getChildAt(5).performClick() // 关于松果: a web page, in a process of its own (it ends its process on leaving)
        // The resolved ActivityInfo carries the manifest's process name; the package name plus
        // :web is a process private to the app.
        val web = settings.packageManager.resolveActivity(shadowOf(settings).nextStartedActivity, 0)!!.activityInfo
        assertEquals(settings.packageName + ":web", web.processName)
        rows.getChildAt(0).performClick()
        assertEquals(AccountAndSecurityActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        rows.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also proves that only one confirmation dialog is open.
        val tooLong = settings.supportFragmentManager.fragments.filterIsInstance<DoubleConfirmationDialog<*>>().single()
        (tooLong.binding.flContent.getChildAt(0) as EditText).setText("99999999999") // digits past the Int range
        // The 11 digits 99999999999 exceed Int.MAX_VALUE (2147483647), so the submit is expected
        // to be refused with 邀请码无效.
        tooLong.binding.buttonFirst.performClick()
        assertEquals("邀请码无效", toast())
        // Idling lets the first dialog go away, so the next single() finds only the new one.
        shadowOf(Looper.getMainLooper()).idle()
        // tap waits out the 600 ms window, since the same row was clicked just before.
        tap(rows.getChildAt(2))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<DoubleConfirmationDialog<*>>().single()
        (dialog.binding.flContent.getChildAt(0) as EditText).setText("100001")
        dialog.binding.buttonFirst.performClick()
        // The test waits for UserManager.instance.beInvited to turn false, and then for the reward
        // toast.
        waitFor { !UserManager.instance.beInvited }
        assertEquals("恭喜获得50.0松果奖励", toast())
    }

    @Test
    fun realNameSubmitIsStoredAndTheScreenCloses() {
        signIn("13800000101")
        val screen = open(RealNameAuthenticationActivity::class.java)
        screen.binding.secondEditText.setText("李四")
        // The accepted ID here and the refused one below differ only in their last character, so
        // the format check hinges on that final character.
        screen.binding.firstEditText.setText("11010519491231002X")
        screen.binding.button.performClick()
        // The screen closes once the server accepts, so finishing marks the end of the submit.
        waitFor { screen.isFinishing }
        assertEquals("恭喜完成实名认证", toast())
        assertEquals("李四", UserManager.instance.realName)
        // The name is checked both in UserManager and on the server.
        assertEquals("李四", api.userInfo().call().realName)
    }

    @Test
    fun realNameRulesAreCheckedBeforeAnyCall() {
        signIn("13800000102")
        val screen = open(RealNameAuthenticationActivity::class.java)
        // A one-character name is refused before the ID is looked at.
        screen.binding.secondEditText.setText("李")
        screen.binding.button.performClick()
        assertEquals("请输入完整真实姓名", toast())
        screen.binding.secondEditText.setText("李四")
        screen.binding.firstEditText.setText("110105194912310021")
        // tap, not performClick, because the button was clicked moments before.
        tap(screen.binding.button)
        assertEquals("身份证号格式不正确", toast())
        // Neither refusal reached the server: the user still has no real name there.
        assertNull(api.userInfo().call().realName)
        // Passing IdentityInfo opens the screen as already verified. The ID field is then
        // disabled, and the name keeps only its first and last characters, so 张三丰 shows as 张*丰.
        val verified = open(RealNameAuthenticationActivity::class.java, RealNameAuthenticationActivity.IdentityInfo("张三丰", "11010519491231002X"))
        assertFalse(verified.binding.firstEditText.isEnabled)
        assertEquals("张*丰", verified.binding.secondEditText.text.toString())
    }

    @Test
    fun payoutAccountIsSavedOnTheServer() {
        signIn("13800000103")
        val screen = open(PayOutInfoActivity::class.java, PayOutInfoActivity.PayOutInfoArgs(PlatformType.ALIPAY, null))
        // Seven digits are refused as incomplete; the 11-digit number after them is accepted.
        screen.binding.input.setText("1380000")
        screen.binding.button.performClick()
        assertEquals("请输入完整账户", toast())
        screen.binding.input.setText("13800000103")
        tap(screen.binding.button)
        waitFor { screen.isFinishing }
        assertEquals("绑定成功", toast())
        // The one account on the server must be the number just typed, as an ALIPAY account.
        val account = api.payOutAccounts().call().single()
        assertEquals("13800000103" to PlatformType.ALIPAY, account.account to account.platformType)
        // Just bound: changing it is refused within 30 days.
        val bound = open(PayOutInfoActivity::class.java, PayOutInfoActivity.PayOutInfoArgs(PlatformType.ALIPAY, account))
        bound.binding.button.performClick()
        assertEquals("不满足间隔一个月的修改要求", toast())
    }

    @Test
    fun pointsWithdrawalPostsAndTheRecordsShowIt() {
        signIn("13800000001")
        val records = open(PointRecordActivity::class.java)
        // The points text fills once the screen's data has loaded, so the balance and row count
        // are read after that.
        waitFor { records.binding.pointsText.text.isNotEmpty() }
        // BigDecimal keeps the later subtraction exact.
        val before = api.pointInfo().call().account.points.toBigDecimal()
        val count = records.binding.recyclerView.adapter!!.itemCount
        records.binding.button.performClick()
        // Idling lets the withdrawal dialog attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = records.supportFragmentManager.fragments.filterIsInstance<PointWithdrawalDialog>().single()
        // The field is cleared, then each digit is inserted at the cursor, so the text passes
        // through the field's watchers as typing would.
        dialog.binding.etPoint.text.clear()
        "100".forEach { dialog.binding.etPoint.text.insert(dialog.binding.etPoint.selectionStart, it.toString()) } // typed key by key
        assertEquals("100", dialog.binding.etPoint.text.toString())
        dialog.binding.button.performClick()
        // Success finishes the record screen and starts PointCompleteActivity.
        waitFor { records.isFinishing }
        assertEquals(PointCompleteActivity::class.java.name, shadowOf(records).nextStartedActivity.component!!.className)
        // The server's balance drops by exactly 100.
        assertEquals(before - 100.toBigDecimal(), api.pointInfo().call().account.points.toBigDecimal())
        val again = open(PointRecordActivity::class.java)
        waitFor { again.binding.recyclerView.adapter!!.itemCount == count + 1 }
        idle(1)
        // One idle lays the list out, so each of the count + 1 rows is a child view to read.
        assertEquals(count + 1, again.binding.recyclerView.childCount)
        // dateText is where these rows are expected to show the amount; the new withdrawal appears
        // as "- 100".
        val amounts = (0 until count + 1).map { ItemIncomeRecordBinding.bind(again.binding.recyclerView.getChildAt(it)).dateText.text.toString() }
        assertTrue(amounts.toString(), "- 100" in amounts)
        val cash = open(CashRecordActivity::class.java)
        waitFor { cash.binding.recyclerView.adapter!!.itemCount == 1 }
        idle(1)
        assertEquals(1, cash.binding.recyclerView.childCount) // the exchange's cash record
        // The 100 points withdrawn appear in the cash records as + 1.
        assertEquals("+ 1", ItemIncomeRecordBinding.bind(cash.binding.recyclerView.getChildAt(0)).dateText.text.toString())
        assertEquals("提现记录", cash.binding.fifthText.text.toString())
        tap(cash.binding.fifthText)
        assertEquals(PayOutRecordActivity::class.java.name, shadowOf(cash).nextStartedActivity.component!!.className)
        val gold = open(GoldCoinRecordActivity::class.java)
        waitFor { gold.binding.textView1.text.isNotEmpty() }
        // The coin screen shows the server's pinecone total in its toString form.
        assertEquals(api.incomeSummary().call().pinecone.toString(), gold.binding.textView1.text.toString())
    }

    @Test
    fun teamShowsTheInvitees() {
        signIn("13800000104")
        // A second account logs in with the first user's invitation code, which makes it that
        // user's only invitee.
        val code = api.userInfo().call().invitationCode.toInt()
        api.login(LoginRequest("verified:13800000105", code)).call()
        val team = open(MyTeamActivity::class.java)
        waitFor { team.contentAdapter.itemCount == 1 }
        // The grid holds two cells. The second must end at the grid's right edge and show the
        // invitee count, 1.
        assertEquals(2, team.binding.grid.childCount)
        assertEquals(team.binding.grid.width, team.binding.grid.getChildAt(1).right)
        assertEquals("1", ItemTeamTopBinding.bind(team.binding.grid.getChildAt(1)).textView1.text.toString())
        assertTrue(team.contentAdapter.items.single().nickName.isNotEmpty())
    }

    @Test
    fun feedbackWithAnImagePostsToTheServer() {
        signIn("13800000106")
        val screen = open(HelpFeedbackActivity::class.java)
        // An empty submit is refused before anything is sent.
        screen.binding.button.performClick()
        assertEquals("请输入反馈内容", toast())
        screen.binding.etContent.setText("播放卡顿")
        screen.binding.editText1.setText("13800000106")
        // The counter shows length over limit: 播放卡顿 is 4 characters, so 4/300.
        assertEquals("4/300", screen.binding.textView3.text.toString())
        // A three-byte file in the cache serves as the picked image; its contents are never
        // checked.
        val image = File(screen.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        screen.binding.linearLayout.performClick()
        // The pick is started for a result. Feeding back RESULT_OK with the file's URI reaches the
        // screen's result handling as a gallery would.
        val pick = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // imagePath is expected to point at cacheDir/feedback_image, not at the picked file.
        assertEquals(File(screen.cacheDir, "feedback_image").path, screen.imagePath)
        // Counting before and after proves that exactly one feedback was posted.
        val count = server.feedbackCount()
        tap(screen.binding.button)
        waitFor { screen.isFinishing }
        assertEquals(count + 1, server.feedbackCount())
    }

    @Test
    fun paymentWaitStaysUnpaidUntilMarkedPaid() {
        signIn("13800000001")
        val order = api.createOrder(CreateOrderRequest(1001, "1", false)).call()
        val screen = open(WaitPayCompleteActivity::class.java, WaitPayCompleteActivity.WaitPayCompleteBean(orderId = order.orderId, points = "99", coverUrl = "", name = "逆袭人生"))
        // Ten rounds of idling and 50 ms sleeps give the screen about half a second to check the
        // order; unpaid, it must stay open.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(screen.isFinishing)
        // Marking the order paid on the server lets the waiting screen finish and start
        // PayCompleteActivity.
        server.markPaid(order.orderId)
        waitFor { screen.isFinishing }
        val result = shadowOf(screen).nextStartedActivity
        assertEquals(PayCompleteActivity::class.java.name, result.component!!.className)
        val complete = Robolectric.buildActivity(PayCompleteActivity::class.java, result).setup().get()
        assertEquals("支付成功", complete.binding.textSecond.text.toString())
        // The pending argument handed to PayCompleteActivity carries the PAID status.
        assertEquals(PaymentStatus.PAID, complete.getPending()?.payStatus)
    }

    @Test
    fun closureWithAssetsAsksFirstThenForcedClosureClearsTheSession() {
        signIn("13800000107")
        // GoldCoinRecordActivity serves only as host. Its viewModelProvider gives the
        // ClosureAccountViewModel, whose errors are expected to arrive at the host's
        // errorViewModel.
        val host = Robolectric.buildActivity(GoldCoinRecordActivity::class.java).setup().get()
        val errors = ArrayList<ErrorInfo>()
        host.errorViewModel.errors.observeForever { errors.add(it) }
        val vm = host.viewModelProvider[ClosureAccountViewModel::class.java]
        api.fetchSignIn().call() // a pinecone reward: the account now holds assets
        // Without forcing, closure of an account with assets is refused with ERROR_CODE_ASSETS,
        // and the user stays signed in.
        vm.launchClosure(false)
        waitFor { errors.isNotEmpty() }
        assertEquals(ClosureAccountViewModel.ERROR_CODE_ASSETS, errors.single().errorCode)
        assertTrue(UserManager.instance.login)
        // Forced closure signs the user out and reports success.
        vm.launchClosure(true)
        waitFor { !UserManager.instance.login }
        assertTrue(vm.getClosureResult().value!!.isSuccess())
        // This is a string comparison. With cancellationTime starting in LocalDate's yyyy-MM-dd
        // form, string order is date order, and a time on tomorrow's date still sorts after the
        // bare date, so closure falls no earlier than tomorrow.
        assertTrue(vm.getClosureResult().value!!.cancellationTime > java.time.LocalDate.now().plusDays(1).toString())
        signIn("13800000107") // before that time: the account and its assets stay
        assertTrue(api.incomeSummary().call().pinecone > 0)
    }

    @Test
    fun skitLinksLeadToTheOrdersWhereAnUnpaidOrderOpensTheCashier() {
        signIn("13800000109")
        // One unpaid order on the server makes the order list show exactly one row.
        val order = api.createOrder(CreateOrderRequest(1001, "1", false)).call()
        val mine = open(MySkitActivity::class.java)
        assertEquals("购买短剧", mine.binding.text.text.toString())
        // The path runs from MySkitActivity's 购买短剧 to PurchasedSkitActivity, then through its
        // 我的短剧订单 text to SkitOrderActivity, each screen built from the intent the previous one
        // started.
        mine.binding.text.performClick()
        val buy = Robolectric.buildActivity(PurchasedSkitActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        assertEquals("我的短剧订单", buy.binding.emptyText.text.toString())
        buy.binding.emptyText.performClick()
        val orders = Robolectric.buildActivity(SkitOrderActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        waitFor { orders.binding.recyclerView.childCount == 1 }
        // The row's button on an unpaid order opens CashRegisterActivity, which shows that order's
        // number.
        ItemSkitOrderBinding.bind(orders.binding.recyclerView.getChildAt(0)).button.performClick()
        val cashier = Robolectric.buildActivity(CashRegisterActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        assertEquals("订单编号：${order.orderId}", cashier.binding.thirdText.text.toString())
    }

    @Test
    fun profileShownAgainAfterASignInShowsTheUserAndSharesALinkThatOpensTheApp() {
        UserManager.instance.login = false
        DramaSplash.status()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // textView4 switches Home to the profile tab; idling lets UserFragment attach.
        home.get().binding.textView4.performClick()
        idle(1)
        val user = home.get().supportFragmentManager.fragments.filterIsInstance<UserFragment>().single().binding
        signIn("13800000110") // as the login screen leaves it, then back on Home
        // Showing Home again is when the profile is expected to refresh for the new user.
        home.pause().resume()
        // The default name ends in the phone number's last four digits: 13800000110 gives
        // 松果用户0110.
        waitFor { user.tvUserName.text.toString() == "松果用户0110" }
        assertEquals(android.view.View.VISIBLE, user.badgeGrid.visibility) // hidden while signed out
        assertEquals("青铜", user.levelText.text.toString())
        user.avatarImage.performClick()
        assertEquals(NoticeActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
        user.serviceGrid.getChildAt(0).performClick() // 邀请好友
        // The share is started from the application, so it is read from the application's shadow
        // once one appears.
        waitFor { shadowOf(home.get().application).peekNextStartedActivity() != null }
        // The started intent is a chooser: the share intent sits in its EXTRA_INTENT and holds the
        // text in EXTRA_TEXT. getParcelableExtra with a class argument needs API 33.
        val text = shadowOf(home.get().application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must hold exactly one http or https address.
        val link = Regex("https?://\\S+").findAll(text).single().value
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The shared link resolves to ShareActivity, the route ShareLinkTest follows.
        assertEquals(ShareActivity::class.java.name, home.get().packageManager.resolveActivity(open, 0)!!.activityInfo.name)
    }

    @Test
    fun youthModeButtonsSayWhatTheyDoAndThePolicyPagesShowTheirText() {
        assertEquals("开启青少年模式", Robolectric.buildActivity(YouthModeActivity::class.java).setup().get().binding.button.text.toString())
        assertEquals("关闭青少年模式", Robolectric.buildActivity(YouthModeOpenActivity::class.java).setup().get().binding.button.text.toString())
        // PrivacyPolicyActivity and UserAgreementActivity are not imported, so they resolve from
        // this package, vallelio.app.cone.ui.
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertTrue(LaunchSteps.withText(privacy.window.decorView, "松果短剧隐私协议") != null)
        val terms = Robolectric.buildActivity(UserAgreementActivity::class.java).setup().get()
        assertTrue(LaunchSteps.withText(terms.window.decorView, "松果短剧用户协议") != null)
    }

    /**
     * Reads the pending argument ActivityUtil2 holds for this activity; the declared return type
     * fixes the type argument as PayCompleteBean.
     */
    private fun PayCompleteActivity.getPending(): PayCompleteActivity.PayCompleteBean? = ActivityUtil2.getPendingFromActivity(this)
}
