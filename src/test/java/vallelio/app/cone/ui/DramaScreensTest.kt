package vallelio.app.cone.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CreateOrderRequest
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cone.ConeServer
import vallelio.app.cone.databinding.ItemSkitOrderBinding
import vallelio.app.cone.ui.mySkit.SkitOrderActivity

/** The drama-side screens reached from Home, against the short-drama SDK and server stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DramaScreensTest {
    private val api get() = ConeApiHolder.api

    @Before
    fun start() {
        ConeServer.startForApp()
        UserManager.instance.login = false
    }

    /** Runs the main looper until [done] (server and SDK answers arrive from other threads). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** A new user on the server, logged in as the login screen leaves it. */
    private fun login(phone: String) {
        UserManager.instance.accessToken = api.login(LoginRequest("verified:$phone", 0)).call().accessToken
        UserManager.instance.login = true
    }

    /** The views of row [i] of [list], once the list has more than [i] rows. */
    private fun row(list: RecyclerView, i: Int): View {
        waitFor { (list.adapter?.itemCount ?: 0) > i }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun skitOrdersListTheUsersOrdersFromTheServer() {
        login("13900000011")
        api.createOrder(CreateOrderRequest(1001, "2", false)).call()
        val activity = Robolectric.buildActivity(SkitOrderActivity::class.java).setup().get()
        val item = ItemSkitOrderBinding.bind(row(activity.binding.recyclerView, 0))
        assertEquals("逆袭人生", item.textView2.text)
        assertEquals("购买份数：2", item.textView4.text)
        assertEquals("待支付", item.textView3.text)
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
