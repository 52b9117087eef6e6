/*
 * Exercises the drama screens (search, the detail player, history, collection and skit orders)
 * with DJXSdk and ConeServer answering them. Before each test the server starts and the user is
 * signed out of both UserManager and the SDK, so tests call signIn when they need an account. The
 * row helper forces a measure and layout so list rows exist as view holders. The search and
 * openResult helpers chain a typed search into a tapped result and build the activity its intent
 * starts. Player tests step episodes by clicking the view labelled 下一集 found by withText.
 */
package vallelio.app.cone.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CreateOrderRequest
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.searchrecord.searchRecordSave
import com.bytedance.sdk.commonsdk.biz.proguard.a2.loadAppInitConfig
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.djx.DJXSdk
import android.view.MotionEvent
import org.robolectric.shadows.ShadowToast
import vallelio.app.cone.databinding.ItemAreAllSearchingListBinding
import vallelio.app.cone.databinding.ItemSearchRecordListBinding
import vallelio.app.cone.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cone.ConeServer
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ItemSkitOrderBinding
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.launch.LaunchSteps.ignored
import vallelio.app.cone.launch.LaunchSteps.signIn
import vallelio.app.cone.launch.LaunchSteps.waitFor
import vallelio.app.cone.launch.LaunchSteps.withText
import vallelio.app.cone.ui.collection.CollectionActivity
import vallelio.app.cone.ui.history.HistoryActivity
import vallelio.app.cone.ui.search.SearchActivity
import vallelio.app.cone.ui.skits.SkitsDetailActivity
import vallelio.app.cone.ui.mySkit.SkitOrderActivity

/** The drama-side screens reached from Home, against the short-drama SDK and server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DramaScreensTest {
    /**
     * A getter, so each call uses whatever api ConeApiHolder holds after the server was started
     * for this test.
     */
    private val api get() = ConeApiHolder.api

    @Before
    fun start() {
        ConeServer.startForApp()
        // Each test starts signed out in UserManager and in DJXSdk; tests needing an account call
        // signIn.
        UserManager.instance.login = false
        DJXSdk.start { _, _, _ -> }
        // Idling runs the work DJXSdk.start posted to the main looper before logout is called on
        // its service.
        shadowOf(Looper.getMainLooper()).idle()
        DJXSdk.service().logout(ignored())
    }

    /** The views of row [i] of [list], once the list has more than [i] rows. */
    private fun row(list: RecyclerView, i: Int): View {
        // The adapter may not be set yet, so a missing adapter counts as zero rows.
        waitFor { (list.adapter?.itemCount ?: 0) > i }
        // RecyclerView creates and binds view holders only in a layout pass. An exact 1080 × 4000
        // measure and layout gives room for the rows read here. findViewHolderForAdapterPosition
        // returns null for a row not laid out, and the !! then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun skitOrdersListTheUsersOrdersFromTheServer() {
        signIn("13900000011")
        // One order for drama 1001 with "2" as its count is created first, so the screen shows
        // exactly one unpaid order reading 购买份数：2.
        api.createOrder(CreateOrderRequest(1001, "2", false)).call()
        val activity = Robolectric.buildActivity(SkitOrderActivity::class.java).setup().get()
        val item = ItemSkitOrderBinding.bind(row(activity.binding.recyclerView, 0))
        assertEquals("逆袭人生", item.textView2.text)
        assertEquals("购买份数：2", item.textView4.text)
        assertEquals("待支付", item.textView3.text)
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }

    /**
     * Binds every row as a drama item and collects its title; an adapter with no items gives an
     * empty list.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { ItemSkitsBinding.bind(row(list, it)).textView1.text.toString() }

    /** Searches [term] as a user types it and presses the keyboard's search key. */
    private fun search(term: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        activity.binding.evSearch.setText(term)
        // IME_ACTION_SEARCH goes through the field's editor-action listener, as the keyboard's
        // search key does.
        activity.binding.evSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.resultsFragment.isVisible }
        // Fetching row 0 holds the helper until the first result is bound, so callers can read or
        // tap results at once.
        row(activity.resultsFragment.binding.root, 0)
        return activity
    }

    /** Taps search result [i] and starts the screen that the tap asks for. */
    private fun <A : Activity> openResult(activity: SearchActivity, i: Int, type: Class<A>): A {
        row(activity.resultsFragment.binding.root, i).performClick()
        // The new screen is built from the very intent the tap started, so it gets the extras the
        // app passes.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The texts of the TextViews under [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchFindsCatalogDramasAndRecordsTheTerm() {
        // A stored record of 甜宠 shows how a new term is added: the searched term goes first,
        // joined with a comma.
        searchRecordSave.records = "甜宠"
        val activity = search("逆袭")
        // Both catalog dramas containing 逆袭 are expected, in the order the results list shows
        // them.
        assertEquals(listOf("逆袭之路", "逆袭人生"), titles(activity.resultsFragment.binding.root))
        assertEquals("逆袭,甜宠", searchRecordSave.records)
    }

    @Test
    fun dramaDetailOpensThePlayerOnTheDrama() {
        val detail = openResult(search("迷雾"), 0, SkitsDetailActivity::class.java)
        // Idling lets the player in frameLayout bind its episode label before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The detail screen opens on episode 1 of 40, with iv_pip left GONE.
        assertTrue(texts(detail.binding.frameLayout).contains("迷雾追凶 第1集/共40集"))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.iv_pip)!!.visibility)
    }

    @Test
    fun playerShowsAnAdAfterEveryThirdEpisodeAsTheServersConfigSays() {
        // An empty observeForever makes the returned LiveData active without a lifecycle; the test
        // then waits until ConfigManager reports advertisementPlayPage.
        loadAppInitConfig().observeForever {}
        waitFor { ConfigManager.getConfig().advertisementPlayPage }
        val detail = openResult(search("迷雾"), 0, SkitsDetailActivity::class.java)
        // Trace: the clicks take episode 1 to 2 and 2 to 3, and the third shows an ad while still
        // on episode 3. The fourth click leaves the ad and shows episode 4.
        repeat(3) { withText(detail.binding.frameLayout, "下一集")!!.performClick() }
        waitFor { withText(detail.binding.frameLayout, "广告") != null }
        assertTrue(texts(detail.binding.frameLayout).contains("迷雾追凶 第3集/共40集"))
        withText(detail.binding.frameLayout, "下一集")!!.performClick()
        assertTrue(texts(detail.binding.frameLayout).contains("迷雾追凶 第4集/共40集"))
        assertEquals(null, withText(detail.binding.frameLayout, "广告"))
    }

    @Test
    fun unlockAdInThePlayerPaysPineconesAtTheServersRates() {
        signIn("13900000015")
        loadAppInitConfig().observeForever {}
        // The unlock reward depends on the exchange rate, so the config must be loaded before the
        // player opens.
        waitFor { ConfigManager.getConfig().platformExchangeRate > 0 }
        val detail = openResult(search("迷雾"), 0, SkitsDetailActivity::class.java)
        // Going from episode 1 to 21 takes 20 clicks, and the ads after episodes 3, 6, 9, 12, 15
        // and 18 take one click each: 26 in all, the last reaching the locked episode 21.
        repeat(26) { withText(detail.binding.frameLayout, "下一集")!!.performClick() } // the 20 free episodes, an ad after every third
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16)) // the unlock's reward video to its end
        // The close view is searched from the window's decor view, since it is outside
        // frameLayout.
        withText(detail.window.decorView, "关闭")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The reward dialog is the newest fragment, so it is the last one in the fragment manager.
        val dialog = detail.supportFragmentManager.fragments.last().requireView()
        // The formula works out as 0.05 × 0.95 × 100 × 0.5 = 2.375, and 2 is expected, so the
        // fraction is dropped.
        assertTrue(texts(dialog).contains("获得2松果")) // ecpm 5000 / 100000 * 0.95 * 100 * 0.5
        withText(dialog, "确认")!!.performClick()
        // Confirming the reward plays the unlocked episode 21.
        assertTrue(texts(detail.binding.frameLayout).contains("迷雾追凶 第21集/共40集"))
    }

    @Test
    fun searchScreenLabelsItsButtonAndSections() {
        searchRecordSave.records = "甜宠"
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The wait-input list holds the search records as row 0 and the hot searches as row 1,
        // each bound with its own item binding.
        val records = ItemSearchRecordListBinding.bind(row(activity.waitInputFragment.binding.root, 0))
        val hot = ItemAreAllSearchingListBinding.bind(row(activity.waitInputFragment.binding.root, 1))
        assertEquals(listOf("搜索", "清空", "完成", "大家都在搜"), listOf(activity.binding.textView, records.clearText, records.doneText, hot.footerText).map { it.text.toString() })
    }

    @Test
    fun homesHiddenFeedRecordsNoPlayWhenHomeComesBack() {
        signIn("13900000014")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Clicking textView2 shows Home's feed, which then goes out of view as Home pauses while a
        // drama plays from search.
        home.get().binding.textView2.performClick()
        home.pause()
        openResult(search("双面"), 0, SkitsDetailActivity::class.java)
        // Resuming Home must not add a play of its hidden feed ahead of the searched drama, so
        // history's first row stays 双面人生.
        home.resume()
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals("双面人生", ItemSkitsBinding.bind(row(history.binding.recyclerView, 0)).textView1.text)
    }

    @Test
    fun historyListsAWatchedDramaWithTheEpisodeReached() {
        val detail = openResult(search("双面"), 0, SkitsDetailActivity::class.java)
        // One click moves the player from episode 1 to 2, so history records 已看到2集.
        withText(detail.binding.frameLayout, "下一集")!!.performClick()
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val item = ItemSkitsBinding.bind(row(history.binding.recyclerView, 0))
        assertEquals("双面人生", item.textView1.text)
        assertEquals("已看到2集", item.textView2.text)
    }

    @Test
    fun collectionListsAFavouriteAndUnfavouritingInThePlayerRemovesIt() {
        signIn("13900000012")
        val detail = openResult(search("宫墙"), 0, SkitsDetailActivity::class.java)
        val collect = detail.findViewById<View>(R.id.collect_area)!!
        val tint = detail.findViewById<android.widget.ImageView>(R.id.iv_collect)!!
        // The first favourite goes through a real touch on the icon, so it reaches whichever view
        // inside collect_area handles it.
        tapOn(tint)
        // The collected state is read off the icon's tint: 0xFFD5CB03 with SRC_ATOP once
        // collected.
        waitFor { tint.colorFilter == android.graphics.PorterDuffColorFilter(0xFFD5CB03.toInt(), android.graphics.PorterDuff.Mode.SRC_ATOP) }
        val collection = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        // The list loads asynchronously, so the one favourite is awaited before titles are read.
        waitFor { collection.binding.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(listOf("宫墙柳"), titles(collection.binding.recyclerView))
        signIn("13900000013") // a new user has none
        // Idling lets the new user's empty list load before its count is read.
        assertEquals(0, Robolectric.buildActivity(CollectionActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }.binding.recyclerView.adapter!!.itemCount)
        signIn("13900000012")
        Thread.sleep(650) // taps on one view within 600 ms count once
        // The second toggle is a performClick straight on collect_area.
        collect.performClick()
        // Uncollected, the tint returns to -1, all bits set, which as an ARGB int is opaque white.
        waitFor { tint.colorFilter == android.graphics.PorterDuffColorFilter(-1, android.graphics.PorterDuff.Mode.SRC_ATOP) }
        val again = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, again.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun loggedOutFavouriteTapIsRefused() {
        val detail = openResult(search("宫墙"), 0, SkitsDetailActivity::class.java)
        // Signed out, the tap is refused with 请先登录, and the collection stays empty.
        detail.findViewById<View>(R.id.collect_area)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        val collection = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, collection.binding.recyclerView.adapter!!.itemCount)
    }

    /** A finger on [view]'s middle: down and up through the window, as a tap reaches what handles it. */
    private fun tapOn(view: View) {
        // getLocationInWindow gives the top-left in window coordinates; adding half the width and
        // height aims at the centre.
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Dispatching to the root view lets hit testing choose the target as for a real
            // finger; both events use time 0 and meta state 0.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + view.width / 2f, xy[1] + view.height / 2f, 0))
        }
        // Idling runs the click that the up event posts, so callers see its effect.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
