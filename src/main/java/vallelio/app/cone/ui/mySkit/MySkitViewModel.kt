/*
 * Loads the skit shares the user holds from the server and pairs each one with its drama,
 * returning the result as LiveData. loadMySkits asks for page 1, sized to reach the range's last
 * index, and then drops the entries before range.first. withSkits then looks up all the dramas in
 * one drama-SDK request, and errorHandel and asLiveData finish the chain. fetchSkits is
 * loadMySkits over the first PAGE entries.
 */
package vallelio.app.cone.ui.mySkit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.bean.PurchasedSkitBean
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.drama.requestDramaCoroutine
import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CanBuyShortPlayBean
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** The skits whose shares the user holds, with their earnings. */
class MySkitViewModel(app: Application) : BaseViewModel(app) {

    /**
     * For example, a range of 20..29 would request page 1 with size 30 and keep items 20 onward.
     * Here, 0 until PAGE requests size 100 and drops nothing. If the server returns fewer items
     * than range.first, the list comes out empty.
     */
    fun fetchSkits(): LiveData<List<PurchasedSkitBean>> = loadMySkits(0 until PAGE)

    /** The held skits at [range] (0-based, as listed by the server). */
    fun loadMySkits(range: IntRange): LiveData<List<PurchasedSkitBean>> =
        ConeApiHolder.api.mySkits(1, range.last + 1).asFlow()
            .map { page -> page.items.drop(range.first) }
            .withSkits().errorHandel().asLiveData()

    companion object {
        // This is the number of shares fetchSkits asks for, because 0 until 100 makes range.last +
        // 1 equal 100.
        const val PAGE = 100
    }
}

/** Pairs each share bean with its drama from the short-drama SDK; shares of unknown dramas are left out. */
fun Flow<List<CanBuyShortPlayBean>>.withSkits(): Flow<List<PurchasedSkitBean>> = map { sales ->
    val ids = sales.map { it.getShortPlayIdValue() }
    // An empty id list skips the SDK call entirely. Otherwise one requestDramaCoroutine call
    // covers every id, and first() takes its first emission and ends the flow. associateBy keys
    // the dramas by id, so a repeated id keeps the last drama.
    val dramas = if (ids.isEmpty()) emptyMap() else callbackFlow(requestDramaCoroutine(ids)).first().associateBy { it.id }
    // The sales keep their order. A sale whose id has no drama in the map is dropped, so the
    // output can be shorter than the input.
    sales.mapNotNull { sale -> dramas[sale.getShortPlayIdValue()]?.let { PurchasedSkitBean(it, sale) } }
}
