package vallelio.app.cone.launch

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ActionDialog
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cone.ConeServer
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.ButtonStyle
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.IconType

/** The welfare tab's data from the stand-in server, and a task's button through ActionDialog. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    @Before
    fun signIn() {
        ConeServer.startForApp()
        val phone = "1380000" + (4000 + (System.nanoTime() % 5000))
        val login = ConeApiHolder.api.login(LoginRequest("verified:$phone", 0)).call()
        UserManager.get().accessToken = login.accessToken
        UserManager.get().login = true
    }

    /** The server answers on other threads: idle the main looper until [done], at most 5 s. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun refreshReadsTheBalancesAndTheTaskCardsFromTheServer() {
        val model = WelfareViewModel(RuntimeEnvironment.getApplication())
        model.refresh()
        waitFor { model.cards().value != null && model.income().value != null }

        assertEquals(0L, model.income().value!!.goldCoin())
        assertEquals("0.00", model.income().value!!.cash())
        val card = model.cards().value!!.single() as WelfareViewModel.WelfareCardInfo
        val tasks = card.tasks()
        assertEquals(listOf("每日签到", "看完一集短剧", "看广告", "分享APP"), tasks.map { it.title() })
        assertEquals(ButtonStyle.CONSPICUOUS, tasks[0].style())
        assertEquals(ButtonStyle.NORMAL, tasks[3].style())
        assertEquals(IconType.CASH, tasks[2].info().type)
        assertEquals(0.05, tasks[2].info().amount(), 1e-9)
    }

    @Test
    fun aTaskIsReportedOnceADayThroughItsDialog() {
        val model = WelfareViewModel(RuntimeEnvironment.getApplication())
        model.refresh()
        waitFor { model.cards().value != null }
        val share = (model.cards().value!!.single() as WelfareViewModel.WelfareCardInfo).tasks()[3].target()!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        fun doTask(): String? {
            ShadowToast.reset()
            ActionDialog(activity, activity.supportFragmentManager, share).show()
            val dialog = activity.supportFragmentManager.fragments.last() as DoubleConfirmationDialog<*>
            dialog.binding.buttonFirst.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }

        assertEquals("获得15.0松果", doTask())
        assertEquals("今日已完成", doTask())
    }
}
