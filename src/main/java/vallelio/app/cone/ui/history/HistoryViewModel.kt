/*
 * Pages through the SDK's drama history and publishes the accumulated list. loadPage wraps the
 * callback-based getDramaHistory in a callbackFlow that emits one Boolean, then closes. On success
 * it appends the page to dramaList and pushes a copy into dramaFlow, which dramaLiveData mirrors.
 * refresh resets page and the list before loading page 1. loadNextPage requests page + 1 only
 * while hasMore is true.
 */
package vallelio.app.cone.ui.history

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

class HistoryViewModel(app: Application) : BaseViewModel(app) {
    private val dramaFlow = MutableStateFlow(emptyList<DJXDrama>())

    val dramaLiveData = dramaFlow.asLiveData()

    private var page = 1

    private val dramaList = mutableListOf<DJXDrama>()

    private var hasMore = true

    /**
     * This is 18 items, and it is also the size a page must reach to count as full when the SDK
     * reports no more.
     */
    private val pageSize = 6 * 3

    fun hasMoreData(): Boolean {
        return hasMore
    }

    private fun loadPage(pageIndex: Int): LiveData<Boolean> {
        return callbackFlow<Boolean> {
            DJXSdk.service()
                .getDramaHistory(pageIndex, pageSize, object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(t: List<DJXDrama>?, totalInfo: DJXOthers?) {
                        // page advances only on success, so a failed next page is requested again
                        // with the same index.
                        this@HistoryViewModel.page = pageIndex
                        t?.let {
                            dramaList.addAll(t)
                        }
                        // A copy is published because a StateFlow drops a value equal to its
                        // current one, and dramaList itself keeps changing.
                        dramaFlow.value = dramaList.toList()
                        hasMore = totalInfo?.hasMore ?: false
                        // Fallback for this case: a page of exactly 18 items still counts as
                        // having more, but 17 does not.
                        if (!hasMoreData()) {
                            hasMore = t != null && t.size == pageSize
                        }
                        trySend(true)
                        close()
                    }

                    override fun onError(code: DJXError) {
                        trySend(false)
                        close(BaseException(ErrorInfo("加载失败")))
                    }
                })
            // Keeps the flow open until a callback calls close.
            awaitClose()
        }.vmHandel().asLiveData()
    }

    fun loadNextPage(): LiveData<Boolean> {
        if (!hasMore) {
            errorInfo.post(ErrorInfo("没有更多了"))
            return MutableLiveData(false)
        }
        return loadPage(page + 1)
    }

    fun refresh(): LiveData<Boolean> {
        page = 1
        dramaList.clear()
        return loadPage(page)
    }
}
