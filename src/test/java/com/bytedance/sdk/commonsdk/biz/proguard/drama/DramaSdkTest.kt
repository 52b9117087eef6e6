/*
 * Robolectric tests of the app's drama helpers over the short-drama SDK: the start-up status,
 * catalog lookups, favouring, and the feed widget. answer turns a callback-style helper into a
 * single result by wrapping it in callbackFlow and taking first(). await runs a suspend block in
 * MainScope and drains the main looper so the result is set before it returns. start initialises
 * the factory, requires the splash status to end in SUCCESS and then logs in, so every test begins
 * with a started, logged-in SDK.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vallelio.app.cone.launch.LaunchSteps.ignored
import vallelio.app.cone.launch.LaunchSteps.withText

/** The short-drama SDK's start, content and feed widget as the app's drama code sees them. */
@RunWith(RobolectricTestRunner::class)
class DramaSdkTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs on the main thread and takes the first answer. */
    private fun <T> await(block: suspend () -> T): T? {
        // This stays null if the block has not finished once the looper is idle, so a callback
        // that never fires shows up as null, and a !! on it fails.
        var result: T? = null
        // The launch body runs on the main looper, so it only progresses when idle() drains that
        // looper.
        MainScope().launch { result = block() }
        idle()
        return result
    }

    /**
     * first() cancels the flow after the first value, so each helper needs to send just once.
     */
    private fun <T> answer(body: suspend ProducerScope<T>.() -> Unit) = await { callbackFlow(body).first() }

    @Before
    fun start() {
        DramaWidgetFactory.init(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<DramaSplash.Status>()
        // observeForever records every status posted while idling, and only the last one must be
        // SUCCESS.
        DramaSplash.status().observeForever { seen += it }
        idle()
        assertEquals(DramaSplash.Status.SUCCESS, seen.last())
        // ignored() discards the login result, and the values passed to getSignString are not
        // checked here.
        DJXSdk.service().login(DJXSdk.service().getSignString("key", "nonce", 0, mapOf("ouid" to "ouid-sdk")), ignored())
    }

    @Test
    fun initResultIsSuccessOnceTheSdkStarted() {
        val results = mutableListOf<DramaWidgetFactory.InitResult>()
        DramaWidgetFactory.initResult().observeForever { results += it }
        idle()
        // Exactly one InitResult must be delivered, and it must be SUCCESS.
        assertEquals(listOf(DramaWidgetFactory.InitResult.SUCCESS), results)
        assertTrue(DJXSdk.isStartSuccess())
    }

    @Test
    fun requestedDramasComeFromTheCatalog() {
        // The ids are requested as 106, 101 and 999. The result keeps that order and leaves out
        // 999, which is not in the catalog.
        val dramas = answer(requestDramaCoroutine(listOf(106L, 101L, 999L)))!!
        assertEquals(listOf("迷雾追凶", "逆袭之路"), dramas.map { it.title })
        // total is checked for each drama too: 40 for the first and 80 for the second.
        assertEquals(listOf(40, 80), dramas.map { it.total })
    }

    @Test
    fun collectedFollowsFavouring() {
        // Drama 103 is toggled on and then off. Each favour call answers true, and isCollected
        // follows the most recent call.
        assertEquals(false, await { DramaWidgetFactory.isCollected(103) })
        assertEquals(true, answer(favorDramaCoroutine(103, true)))
        assertEquals(true, await { DramaWidgetFactory.isCollected(103) })
        assertEquals(true, answer(favorDramaCoroutine(103, false)))
        assertEquals(false, await { DramaWidgetFactory.isCollected(103) })
    }

    @Test
    fun unknownDramaIsNotCollectedAndCannotBe() {
        assertEquals(false, await { DramaWidgetFactory.isCollected(999) })
        // Favouring an id that is not in the catalog answers false, and 999 stays uncollected.
        assertEquals(false, answer(favorDramaCoroutine(999, true)))
    }

    @Test
    fun drawWidgetPlaysTheFeedWithTheCallersViewAndOpensADrama() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The generated id lets the fragment transaction target this frame.
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val overlays = mutableListOf<Any?>()
        val entered = mutableListOf<DJXDrama>()
        val listener = object : IDJXDrawListener() {
            // The widget requests an overlay for each drama it shows and passes drama_id in map,
            // so overlays records which dramas the feed showed, in order.
            override fun createCustomView(parent: ViewGroup?, map: MutableMap<String, Any>?): View {
                overlays += map?.get("drama_id")
                return TextView(parent!!.context).apply { text = "overlay" }
            }
        }
        val widget = DramaWidgetFactory.createDrawWidget(
            activity as Activity, IDJXDramaDetailDelegate { _, drama, _ -> entered += drama }, drawListener = listener
        )
        // commitNow attaches the fragment synchronously, so the idle() that follows can run its
        // loading.
        activity.supportFragmentManager.beginTransaction().replace(frame.id, widget.fragment).commitNow()
        idle()

        // the feed starts with the catalog's first recommendation
        assertEquals(listOf<Any?>(106L), overlays)
        // The title of the first feed drama is visible, and tapping it opens drama 106 through the
        // delegate.
        val title = withText(frame, "迷雾追凶")!!
        title.performClick()
        assertEquals(listOf(106L), entered.map { it.id })

        // Tapping this button moves the feed on, which adds the overlay for the next drama in the
        // catalog, 101.
        withText(frame, "下一集")!!.performClick()
        assertEquals(listOf<Any?>(106L, 101L), overlays)
    }

}
