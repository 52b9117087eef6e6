package com.bytedance.sdk.commonsdk.biz.proguard.novwidget

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.category.CategoryTabView
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.proguard2.shortstory.NovErrCode
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.novsdk_core.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import vallelio.app.cone.launch.LaunchSteps.waitFor

/** The story part as the Nov SDK host reaches it, against a local story server. */
@RunWith(RobolectricTestRunner::class)
class NovStoryTest {
    private lateinit var server: HttpServer
    private val storyRequests = mutableListOf<Map<String, String>>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        answer("/shortstory/category_list") {
            """{"code":0,"data":{"list":[{"id":1,"name":"Root","level":1,"children":[{"id":11,"name":"悬疑","level":2},{"id":12,"name":"言情","level":2}]}]}}"""
        }
        answer("/shortstory/story_list") { form ->
            synchronized(storyRequests) { storyRequests += form }
            """{"code":0,"data":{"total":1,"has_more":true,"list":[{"book_id":7,"title":"雨夜","desc":"d","category_id":11,"category_name":"悬疑"}]}}"""
        }
        server.start()
        System.setProperty("nov.api.baseUrl", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("nov.api.baseUrl")
    }

    private fun answer(path: String, body: (Map<String, String>) -> String) = server.createContext(path) { ex ->
        val form = String(ex.requestBody.readAllBytes()).split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val bytes = body(form).toByteArray()
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    @Test
    fun storyHomeShowsTheServersCategoriesAndFeed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val widget = NovWidgetFactoryImpl.createStoryHome(NovWidgetHomeParams())
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, widget.fragment).commitNow()
        val root = widget.fragment.requireView()
        val tabs = root.requireViewById<LinearLayout>(R.id.D3)
        val feed = root.requireViewById<RecyclerView>(R.id.z3)
        val recommend = root.requireViewById<RecyclerView>(R.id.A3)

        waitFor { (feed.adapter?.itemCount ?: 0) > 0 && (recommend.adapter?.itemCount ?: 0) > 0 }

        val shown = (0 until tabs.childCount).map { tabs.getChildAt(it) }.filterIsInstance<CategoryTabView>()
        assertEquals(listOf("全部", "悬疑", "言情"), shown.map { it.text.toString() })
        assertEquals(listOf(true, false, false), shown.map { it.hasChecked })
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.B3).visibility)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.w3).visibility)
        // the feed asks for page 1 ordered 1, the "All" tab for order 2
        val orders = synchronized(storyRequests) { storyRequests.map { it["page"] to it["order"] } }
        assertTrue(orders.toString(), orders.containsAll(listOf("1" to "1", "1" to "2")))
    }

    @Test
    fun storyFeedSendsThePagingTheHostAskedFor() {
        var stories: List<NovStory>? = null
        var more: Boolean? = null
        NovServiceImpl.requestStoryFeed(2, 5, 3, object : INovCallback<List<NovStory>> {
            override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
                stories = data
                more = others?.hasMore
            }

            override fun onError(error: DJXError) = throw AssertionError(error.toString())
        })
        waitFor { stories != null }

        assertEquals(listOf(7 to "雨夜"), stories!!.map { it.id to it.title })
        assertEquals(true, more)
        val form = synchronized(storyRequests) { storyRequests.single() }
        assertEquals(listOf("2", "5", "3"), listOf(form["page"], form["num"], form["order"]))
    }

    @Test
    fun emptySearchFailsWithoutARequest() {
        var error: DJXError? = null
        NovServiceImpl.searchStory("", true, 1, 10, object : INovCallback<List<NovStory>> {
            override fun onSuccess(data: List<NovStory>, others: DJXOthers?) = throw AssertionError()

            override fun onError(e: DJXError) {
                error = e
            }
        })

        assertEquals(NovErrCode.SEARCH_QUERY_EMPTY.code, error?.code)
        assertTrue(storyRequests.isEmpty())
    }
}
