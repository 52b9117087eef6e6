/*
 * Pages short-drama lists from the DJX SDK service into a state flow that is exposed as LiveData,
 * and fetches the category list. Each request wraps one SDK callback in a callbackFlow that the
 * callback ends by sending a single value and closing, and the flow is then passed through
 * flowOnMain, errorHandel and asLiveData. switchCategory empties the accumulated list, bumps
 * generation and restarts at page 1, while loadMore asks for the next page only while hasMore is
 * set. Each drama callback remembers the generation it was created under, so a late reply for an
 * older category cannot touch the new list.
 */
package vallelio.app.cone.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow

class SkitsInfoViewModel(app: Application) : BaseViewModel(app) {
    companion object {
        const val TAG2 = "SkitsInfoViewModel"
        const val ALL_CATEGORY = "全部"
        const val NEW_CATEGORY = "新剧"
    }

    /**
     * Observers get a copy of dramaList made on each successful page, never the mutable list
     * itself.
     */
    private val dramaState = MutableStateFlow(listOf<DJXDrama>())
    private val dramaList = mutableListOf<DJXDrama>()
    private var page = 1
    private var hasMore = true
    private var pageSize = 18
    private var category = NEW_CATEGORY
    /**
     * Incremented on every category switch so that in-flight page callbacks can tell they are
     * stale.
     */
    private var generation = 0

    val dramas = dramaState.asLiveData()

    /**
     * Two fixed entries are put ahead of the SDK's list: ["A","B"] becomes [NEW_CATEGORY,
     * ALL_CATEGORY, "A","B"], and a null list yields just the two fixed ones.
     */
    fun loadCategories() = callbackFlow<List<String>> {
        DJXSdk.service().requestDramaCategoryList(CategoryCallback(this))
        // Suspends until a callback closes the channel; callbackFlow fails if its block returns
        // without awaitClose.
        awaitClose()
    }.flowOnMain().errorHandel().asLiveData()

    private class CategoryCallback(private val channel: ProducerScope<List<String>>) :
        IDJXService.IDJXCallback<List<String>> {
        override fun onSuccess(list: List<String>?, others: DJXOthers?) {
            val categories = listOf(NEW_CATEGORY, ALL_CATEGORY) + (list ?: listOf())
            channel.trySend(categories)
            channel.close()
        }

        override fun onError(error: DJXError) {
            channel.close(BaseException(ErrorInfo("获取分类失败")))
        }
    }

    fun loadMore(): LiveData<Boolean> {
        if (!hasMore) {
            errorInfo.post(ErrorInfo("没有更多了"))
            return MutableLiveData(false)
        }
        // page moves forward only when a reply succeeds, so a second call made before the first
        // reply arrives asks for the same page again.
        return loadDramas(page + 1)
    }

    fun switchCategory(category: String = NEW_CATEGORY): LiveData<Boolean> {
        dramaList.clear()
        // Must happen before the new request is built, since DramaCallback reads generation when
        // it is constructed.
        generation++
        this.category = category
        page = 1
        return loadDramas(1)
    }

    /**
     * The page argument is the one requested; the page field still holds the last page that
     * loaded.
     */
    private fun loadDramas(page: Int) = callbackFlow<Boolean> {
        val callback = DramaCallback(this@SkitsInfoViewModel, page, this)
        when (category) {
            NEW_CATEGORY -> DJXSdk.service()
                .requestAllDrama(page, pageSize, false, callback)

            ALL_CATEGORY -> DJXSdk.service()
                .requestAllDramaByRecommend(page, pageSize, callback)

            else -> DJXSdk.service()
                .requestDramaByCategory(category, page, pageSize, 1, callback)
        }
        awaitClose()
    }.flowOnMain().errorHandel().asLiveData()

    private class DramaCallback(
        private val model: SkitsInfoViewModel,
        private val page: Int,
        private val channel: ProducerScope<Boolean>,
    ) : IDJXService.IDJXCallback<List<DJXDrama>> {
        // Read when the request is issued, that is, when the flow starts collecting.
        private val generation = model.generation

        override fun onSuccess(list: List<DJXDrama>?, others: DJXOthers?) {
            // A result belonging to a list that has since been reset is dropped.
            if (generation != model.generation) {
                channel.trySend(false)
                channel.close()
                return
            }
            // A null list still counts as a loaded page and simply appends nothing.
            model.page = page
            model.dramaList += (list ?: mutableListOf())
            model.dramaState.value = model.dramaList.toList()
            // The fixed feeds count a full page as more to come; categories report it themselves
            model.hasMore = when (model.category) {
                // With pageSize 18, a reply of 18 items keeps hasMore true and a reply of 12 sets
                // it false.
                ALL_CATEGORY, NEW_CATEGORY -> (list?.size ?: 0) == model.pageSize
                else -> (others?.hasMore ?: false)
            }
            channel.trySend(true)
            channel.close()
        }

        override fun onError(error: DJXError) {
            // Whether more pages may come is sent before the error close, so observers get a result
            // even though the flow ends failed, and a failed page is asked for again.
            channel.trySend(model.hasMore)
            channel.close(BaseException(ErrorInfo("加载失败")))
        }
    }
}
