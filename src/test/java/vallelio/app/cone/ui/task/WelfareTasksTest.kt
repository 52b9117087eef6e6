/*
 * Checks the welfare tab's sign-in, watch, ad and share tasks end to end. Each test starts the
 * app's server, the ad SDK and the drama SDK, signs in a fresh number, builds HomeActivity and
 * takes its WelfareViewModel. A task is launched by refreshing the cards and showing an
 * ActionDialog with that task's target, as tapping its button would. Tasks 0 to 3 are sign-in,
 * watch, ad and share. Results are read from the RewardDialog text, the toasts and the server's
 * own API.
 */
package vallelio.app.cone.ui.task

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.ActionDialog
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.bytedance.sdk.djx.DJXSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cone.ConeServer
import vallelio.app.cone.csj.ad.AdSdk
import vallelio.app.cone.launch.LaunchSteps.signIn
import vallelio.app.cone.launch.LaunchSteps.waitFor
import vallelio.app.cone.launch.LaunchSteps.withText
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.ad.AdActivity
import vallelio.app.cone.ui.dialog.RewardDialog
import vallelio.app.cone.ui.home.HomeActivity
import vallelio.app.cone.ui.home.welfare.WelfareViewModel
import vallelio.app.cone.ui.skits.SkitsPlayDetailTaskActivity
import vallelio.app.cone.ui.task.signIn.SigninDialog
import java.time.Duration

/** The welfare tab's sign-in, share, watch and ad tasks, from their task button to the server's reward. */
@RunWith(RobolectricTestRunner::class)
class WelfareTasksTest {
    private lateinit var home: HomeActivity
    private lateinit var welfare: WelfareViewModel

    @Before
    fun start() {
        ConeServer.startForApp()
        AdSdk.init(RuntimeEnvironment.getApplication())
        DJXSdk.start { _, _, _ -> }
        // nanoTime % 9000 stays below 9000, so a typical number is eleven digits: a clock ending
        // in 12345 gives 3345, plus 1000 is 4345, so the number is "13700004345".
        signIn("1370000" + (1000 + System.nanoTime() % 9000))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        welfare = home.viewModelProvider().get(WelfareViewModel::class.java)
    }

    /**
     * single() fails the test if the welfare tab ever shows more or fewer than one card.
     */
    private fun tasks(): List<WelfareViewModel.TaskCardInfo> =
        (welfare.cards().value!!.single() as WelfareViewModel.WelfareCardInfo).tasks()

    /** Taps task [i]'s button on a fresh task list. */
    private fun doTask(i: Int) {
        // Refreshes first so the target comes from the server's current task list rather than one
        // read before an earlier task finished.
        welfare.refresh()
        waitFor { welfare.cards().value != null }
        ActionDialog(home, home.supportFragmentManager, tasks()[i].target()!!).show()
        // Runs the dialog's posted work so the page or dialog the task opens exists before the
        // test looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rewardShown(fm: FragmentManager): String? {
        // Returns null when no reward dialog is open in that manager. Otherwise it joins the two
        // texts with a space, for example "+10松果 连续签到第1天"; an empty second text leaves a trailing
        // space, as in "+20松果 ".
        val dialog = fm.fragments.filterIsInstance<RewardDialog>().firstOrNull() ?: return null
        return dialog.binding.firstText.text.toString() + " " + dialog.binding.secondText.text
    }

    /**
     * The !! fails the test when no view shows that text.
     */
    private fun tap(activity: Activity, text: String) = withText(activity.window.decorView, text)!!.performClick()

    @Test
    fun signInMarksTodayThroughTheServerAndShowsTheReward() {
        doTask(0)
        // single() also proves the sign-in task opens exactly one dialog.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<SigninDialog>().single()
        assertEquals("立即签到+10松果", dialog.binding.title.text)
        assertEquals("第1天", dialog.binding.item1.textView1.text)

        dialog.binding.title.performClick()
        // The reward dialog is a child of the sign-in dialog, so it is looked up in the child
        // fragment manager.
        waitFor { rewardShown(dialog.childFragmentManager) != null }
        assertEquals("+10松果 连续签到第1天", rewardShown(dialog.childFragmentManager))
        assertEquals("今日已签到", dialog.binding.title.text)
        assertEquals("已签到", dialog.binding.item1.textView1.text)
        assertEquals("20", dialog.binding.text3.text) // tomorrow's reward
        // the welfare tab is refreshed from the server, which has today signed
        waitFor { tasks()[0].style() == WelfareViewModel.ButtonStyle.ASH }

        Thread.sleep(650) // past the click debounce
        dialog.binding.title.performClick()
        assertEquals("今日已签到,明天再来", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareAppTaskIsReportedOnceADay() {
        welfare.refresh()
        waitFor { welfare.cards().value != null }
        // Task 3 is the share task; both attempts reuse the same target.
        val share = tasks()[3].target()!!

        fun doTask(): String? {
            // Cleared so the wait below sees this attempt's toast and not the one from the
            // previous attempt.
            ShadowToast.reset()
            ActionDialog(home, home.supportFragmentManager, share).show()
            (home.supportFragmentManager.fragments.last() as DoubleConfirmationDialog<*>).binding.buttonFirst.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }

        // The first share of the day pays 15.0; the second only reports that the task is done
        // today.
        assertEquals("获得15.0松果", doTask())
        assertEquals("今日已完成", doTask())
    }

    @Test
    fun watchTaskIsSubmittedWhenItsEpisodeEnds() {
        doTask(1)
        // The watch task's target starts the task player; its intent is taken from the home
        // activity's queue.
        val intent = shadowOf(home).nextStartedActivity
        val player = Robolectric.buildActivity(SkitsPlayDetailTaskActivity::class.java, intent).setup().get()
        // Two episodes end with no reward: the task pays only when episode 3 ends.
        repeat(2) { tap(player, "下一集") }
        // The wait and idle give any reward after two episodes time to appear, so the null check
        // below means none came.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, rewardShown(player.supportFragmentManager))

        tap(player, "下一集") // the end of episode 3
        waitFor { rewardShown(player.supportFragmentManager) != null }
        assertEquals("+20松果 ", rewardShown(player.supportFragmentManager))
        // Status 1 on the server's task 1 shows the watch was submitted, not just rewarded on
        // screen.
        assertEquals(1, ConeApiHolder.api.welfareTasks().call()[1].status)
    }

    @Test
    fun adTaskPaysAfterTheWholeAdAndCloses() {
        doTask(2)
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Sixteen seconds of main-looper time let the ad play through before it is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        tap(ad, "关闭")
        waitFor { rewardShown(ad.supportFragmentManager) != null }
        assertEquals("+0.05现金 ", rewardShown(ad.supportFragmentManager))
        // The ad page finishes a few seconds after the reward is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ad.isFinishing)
        assertEquals("0.05", ConeApiHolder.api.incomeSummary().call().cash)
    }

    @Test
    fun skippedAdPaysNothing() {
        doTask(2)
        val ad = Robolectric.buildActivity(AdActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Only three seconds have played when the ad is skipped, so no reward is paid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        tap(ad, "跳过")
        assertEquals("很遗憾没有看完广告，无法领取奖励", ShadowToast.getTextOfLatestToast())
        assertTrue(ad.isFinishing)
        assertEquals(0, ConeApiHolder.api.welfareTasks().call()[2].let { (it as vallelio.app.cone.http.welfareCenter.AdTaskData).done })
    }
}
