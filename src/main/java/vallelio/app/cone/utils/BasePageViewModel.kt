/*
 * Keeps a paged list for a screen: subclasses fetch a page in loadPage and hand its rows to
 * addData, which appends them and republishes the whole list through dataFlow, observed as
 * liveData. refresh empties the list and reloads page 1, while loadNextPage requests the page
 * after pageIndex unless hasMore is false.
 */
package vallelio.app.cone.utils

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.fb.mvvm.ui.viewModel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BasePageViewModel<T>(app: Application, private val pageSize: Int = 18) :
    BaseViewModel(app) {

    private val dataFlow = MutableStateFlow(emptyList<T>())

    private val items = mutableListOf<T>()

    var pageIndex = 1
    var hasMore = true
    var currentPageSize = pageSize

    val liveData: LiveData<List<T>> = dataFlow.asLiveData()

    abstract fun loadPage(page: Int): LiveData<Boolean>

    fun loadNextPage(): LiveData<Boolean> {
        if (!hasMore) {
            errorInfo.post(ErrorInfo("没有更多了"))
            // The caller still gets a LiveData, already holding false, so it can observe both
            // outcomes the same way.
            return MutableStateFlow(false).asLiveData()
        }
        val page = pageIndex + 1
        return loadPage(page)
    }

    fun refresh(): LiveData<Boolean> {
        pageIndex = 1
        items.clear()
        dataFlow.value = items.toList()
        return loadPage(pageIndex)
    }

    fun addData(data: List<T>) {
        items.addAll(data)
        // A copy is published so observers never hold the list that later addData calls keep
        // mutating.
        dataFlow.value = items.toList()
    }

}
