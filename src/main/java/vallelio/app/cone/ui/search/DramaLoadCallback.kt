/*
 * Takes one page of drama search results from the SDK, merges it into the view model's running
 * list and reports the outcome through a producer channel. Success emits true and closes the
 * channel; error emits false and closes it with an exception, so a collector sees the value and
 * then the failure.
 */
package vallelio.app.cone.ui.search

import kotlinx.coroutines.channels.ProducerScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

internal class DramaLoadCallback(
    private val viewModel: SearchSkitsViewModel, private val page: Int,
    private val continuation: ProducerScope<Boolean>
) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        viewModel.page = page
        if (data != null) {
            viewModel.dramas.addAll(data)
        }
        // A copy of the list is published, so observers get a new list rather than the live one.
        viewModel.dramaLiveData.value = viewModel.dramas.toList()
        viewModel.hasMore = others != null && others.hasMore
        if (!viewModel.isRefreshing) {
            // Outside a refresh, the size check replaces the SDK flag: with pageSize 20, a 20-item
            // page keeps paging and a 15-item or null page stops.
            viewModel.hasMore = data != null && data.size == viewModel.pageSize
        }
        continuation.trySend(true)
        continuation.close()
    }

    override fun onError(error: DJXError) {
        continuation.trySend(false)
        continuation.close(BaseException(ErrorInfo("加载失败")))
    }
}
