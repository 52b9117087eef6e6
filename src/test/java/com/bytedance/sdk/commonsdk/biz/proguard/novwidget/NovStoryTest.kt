/*
 * Robolectric tests of the story part of the SDK as its host uses it, run against NovServer
 * started for the app. The home tests show the widget in an activity through StorySteps and read
 * its tab row, recommend list and feed by view ID. The service tests call NovServiceImpl and wait
 * for each callback through ask. online switches the shadow connectivity manager between the
 * network saved in the @Before and none, which drives the offline paths.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.novwidget

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.ask
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.count
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.drag
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.feed
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.recommend
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.tabs
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter
import com.bytedance.sdk.djx.proguard2.shortstory.NovErrCode
import com.bytedance.sdk.nov.api.iface.INovHomeListener
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.core.reader.NovReaderActivity
import com.bytedance.sdk.nov.novsdk_core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.nov.NovServer
import vallelio.app.cone.launch.LaunchSteps.waitFor

/** The story part as the Nov SDK host reaches it, against the story server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NovStoryTest {
    private val service = NovServiceImpl
    /**
     * Declared as a getter, so each use looks the service up again from the current application.
     */
    private val cm get() = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    private lateinit var network: NetworkInfo

    @Before
    fun startServer() {
        NovServer.startForApp()
        // Saved so that online(true) can restore this same network after online(false) clears it.
        network = cm.activeNetworkInfo!!
    }

    private fun home(params: NovWidgetHomeParams = NovWidgetHomeParams()): View =
        StorySteps.showHome(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), params)

    /**
     * Reads item data from the adapter rather than from views, so items that are not laid out
     * still count. Every item must be a NovStory, or the cast throws.
     */
    private fun stories(list: RecyclerView) = (0 until count(list)).map { (list.adapter as MultiItemTypeAdapter).getItemData(it) as NovStory }

    /**
     * Setting the active network to null makes the app see no connection.
     */
    private fun online(on: Boolean) = shadowOf(cm).setActiveNetworkInfo(if (on) network else null)

    @Test
    fun storyHomeShowsTabsRankedRecommendAndPagedFeed() {
        val home = home()
        // Both lists load asynchronously, so waitFor polls until each one has at least one item.
        waitFor { count(feed(home)) > 0 && count(recommend(home)) > 0 }
        // Five tabs in this order, with only the first checked on entry.
        assertEquals(listOf("全部", "悬疑", "都市", "言情", "古风"), tabs(home).map { it.text.toString() })
        assertEquals(listOf(true, false, false, false, false), tabs(home).map { it.hasChecked })
        // Story 107 leads the recommend list. The recommend list holds 9 stories and the first
        // feed page holds 10.
        assertEquals(107, stories(recommend(home))[0].id) // ranked: most read first
        assertEquals(9, count(recommend(home)))
        assertEquals(10, count(feed(home)))

        // Clicking the tab at index 3 checks only that tab and narrows the recommend list to its
        // category, which has 3 stories.
        tabs(home)[3].performClick()
        waitFor { stories(recommend(home)).all { it.categoryName == "言情" } }
        assertEquals(listOf(false, false, false, true, false), tabs(home).map { it.hasChecked })
        assertEquals(3, count(recommend(home)))

        // Dragging from near the bottom up to y 10 is an upward swipe that scrolls the feed toward
        // its end.
        val bottom = home.height - 10f
        // Swipes up to ten times, but only while the feed still holds just its first 10 items, so
        // the swiping stops once the next page has arrived.
        repeat(10) { if (count(feed(home)) == 10) drag(home, bottom, 10f) }
        // The next page adds 2 more stories, and all 12 ids are distinct, so the pages do not
        // overlap.
        waitFor { count(feed(home)) == 12 }
        assertEquals(12, stories(feed(home)).map { it.id }.toSet().size)

        // Drags downward until the list with ID C3 can no longer scroll up, meaning it is at the
        // top; the extra drag after that is a pull at the top.
        while (home.requireViewById<View>(R.id.C3).canScrollVertically(-1)) drag(home, 10f, bottom)
        drag(home, 10f, bottom)
        // The pull brings the feed back to one page of 10 stories.
        waitFor { count(feed(home)) == 10 }
    }

    @Test
    fun tappingAStoryTellsTheHostSendsItsClickAndOpensTheReader() {
        val clicks = mutableListOf<Pair<Int, Any?>>()
        // homeListener records each tapped story's id together with the module value from its
        // extra map.
        val home = home(NovWidgetHomeParams().apply { homeListener = INovHomeListener { s, extra -> clicks += s.id to extra["module"] } })
        waitFor { count(feed(home)) > 0 }
        // The first feed item is story 112, and it reports module "feed".
        feed(home).layoutManager!!.findViewByPosition(0)!!.performClick()
        assertEquals(listOf(112 to "feed"), clicks)
        // The click is also logged under the tag Upload4AppLog, with a message that starts with
        // click_content and the story's book_id.
        assertTrue(ShadowLog.getLogsForTag("Upload4AppLog").any { it.msg.startsWith("click_content {\"book_id\":112") })
        // The reader activity is the next activity started.
        assertEquals(NovReaderActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun storyServiceAnswersFromTheServersState() {
        // Categories come back as a tree: the first category has level 1 and two children at level
        // 2.
        val categories = ask<List<NovCategory>> { service.requestCategoryList(it) }.data
        assertEquals(listOf("男频" to 1, "悬疑" to 2, "都市" to 2), categories[0].let { c ->
            listOf(c.name to c.level) + c.children.map { it.name to it.level } })
        // Category 21 yields stories 107 to 109. The ids are sorted first, because the returned
        // order is not part of the check.
        assertEquals(listOf(107, 108, 109), ask<List<NovStory>> { service.requestStoryByCategory(21, 1, 10, 1, it) }.data.map { it.id }.sorted())
        // Category 1 gives 6 stories with these arguments.
        assertEquals(6, ask<List<NovStory>> { service.requestStoryByCategory(1, 1, 10, 0, it) }.data.size)
        // requestStoryByIds keeps the order asked for and leaves out the unknown id 999.
        assertEquals(listOf(110, 101), ask<List<NovStory>> { service.requestStoryByIds(listOf(110, 999, 101), 1, 10, it) }.data.map { it.id })
        // With the flag true, only the full title finds story 111 and a shorter part of it finds
        // nothing. With the flag false, a single character matches stories 101 and 112.
        assertEquals(listOf(111), ask<List<NovStory>> { service.searchStory("画中仙", true, 1, 10, it) }.data.map { it.id })
        assertEquals(listOf<Int>(), ask<List<NovStory>> { service.searchStory("画中", true, 1, 10, it) }.data.map { it.id })
        assertEquals(listOf(101, 112), ask<List<NovStory>> { service.searchStory("夜", false, 1, 10, it) }.data.map { it.id })

        // Favouring 104 answers true and adds it to the favourites list, and cancelling removes it
        // again.
        assertEquals(true, ask<Boolean> { service.storyFavorite(104, it) }.data)
        // Written as a lambda so the list is fetched again after each change.
        val favourites = { ask<List<NovStory>> { service.getStoryFavorite(1, 50, it) }.data.map { it.id } }
        assertTrue(104 in favourites())
        ask<Boolean> { service.storyFavoriteCancel(104, it) }
        assertTrue(104 !in favourites())
        // The history call only has to answer without an error.
        assertEquals(null, ask<List<NovStory>> { service.getStoryHistory(1, 10, it) }.error)
    }

    @Test
    fun feedPagesNewestFirstUntilTheServerHasNoMore() {
        // With 5 per page and 12 stories, the feed runs from 112 down by id: page 1 would be 112
        // to 108, page 2 is 107 to 103, and page 3 is the last two.
        val page2 = ask<List<NovStory>> { service.requestStoryFeed(2, 5, 1, it) }
        val page3 = ask<List<NovStory>> { service.requestStoryFeed(3, 5, 1, it) }
        assertEquals(listOf(107, 106, 105, 104, 103), page2.data.map { it.id })
        // hasMore is true while later stories remain, and false on the page that holds the last
        // one.
        assertEquals(true, page2.others.hasMore)
        assertEquals(listOf(102, 101), page3.data.map { it.id })
        assertEquals(false, page3.others.hasMore)
    }

    @Test
    fun emptyKeywordFailsAtOnceWithoutARequest() {
        val answer = StorySteps.Answer<List<NovStory>>()
        // searchStory answers an empty keyword synchronously, before this call returns.
        service.searchStory("", false, 1, 10, answer)
        // no idling: a request would answer later, on the main looper
        assertEquals(NovErrCode.SEARCH_QUERY_EMPTY.code, answer.error?.code)
    }

    @Test
    fun offlineShowsTheRetryViewAndAToastOnPull() {
        // Offline from the start, the home shows the retry view with string X instead of content.
        online(false)
        val home = home()
        val retry = home.requireViewById<TextView>(R.id.w3)
        waitFor { retry.visibility == View.VISIBLE }
        assertEquals(home.context.getString(R.string.X), retry.text.toString())

        online(true)
        // Once back online, the retry click loads the feed and hides the retry view.
        retry.performClick()
        waitFor { count(feed(home)) > 0 }
        assertEquals(View.GONE, retry.visibility)

        online(false)
        // Pulling down while offline shows this toast and keeps the 10 stories already on screen.
        drag(home, 10f, home.height - 10f)
        assertEquals("网络信号差，请检查网络", ShadowToast.getTextOfLatestToast())
        assertEquals(10, count(feed(home)))
    }
}
