/*
 * Exposes the user's favourite dramas from the drama SDK as a paged list through
 * BasePageViewModel, plus a call that adds or removes one favourite. loadPage turns the SDK
 * callback into a one-shot flow exposed as LiveData. On success it updates pageIndex, hasMore and
 * the stored data before reporting true. The thin wrappers give the screen names for the base
 * class's list, refresh, next-page and hasMore members.
 */
package vallelio.app.cone.ui.collection

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.drama.favorDramaCoroutine
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import vallelio.app.cone.utils.BasePageViewModel

/** The favourites of the short-drama SDK, paged, and the favourite toggle. */
class CollectionViewModel(app: Application) : BasePageViewModel<DJXDrama>(app) {

    /** Adds the drama to the favourites or removes it; gives whether the SDK did it. */
    fun updateCollection(id: Long, favor: Boolean): LiveData<Boolean> =
        callbackFlow(favorDramaCoroutine(id, favor)).asLiveData()

    fun dramaList() = liveData

    fun refreshState() = refresh()

    fun loadMore() = loadNextPage()

    fun hasMore() = hasMore

    /**
     * Each callback closes the flow after one send, so the LiveData emits once per request, and
     * awaitClose keeps the producer open until then. On error pageIndex and the data stay as they
     * were, so the same page can be requested again.
     */
    override fun loadPage(page: Int): LiveData<Boolean> = callbackFlow {
        DJXSdk.service().getFavorList(page, currentPageSize, object : IDJXService.IDJXCallback<List<DJXDrama>> {
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                pageIndex = page
                // A null others counts as no more pages.
                hasMore = others?.hasMore == true
                addData(data.orEmpty())
                trySend(true)
                close()
            }

            override fun onError(error: DJXError) {
                trySend(false)
                close()
            }
        })
        awaitClose()
    }.asLiveData()
}
