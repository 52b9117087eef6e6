/*
 * Supplies a view-model base class that runs work in coroutines and flows, routing failures and
 * loading state to three companion view models. Work started through launch or launchIo, or a flow
 * passed through errorHandel, vmHandel or loading, sends BaseException errors to errorInfo, logs
 * or prints other failures, and toggles the loading view model around the work. The lateinit
 * fields loading, errorInfo and hint must be assigned before these helpers run. Closeables added
 * to closeables are closed when the view model is cleared.
 */
package com.fb.mvvm.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ViewModelField
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.core.mainContext
import com.bytedance.sdk.commonsdk.biz.proguard.error.StateCallbacks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import java.io.Closeable
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel(application: Application) : AndroidViewModel(application), StateCallbacks {

    companion object{
        const val TAG = "BaseViewModel"
    }

    @field:ViewModelField
    lateinit var loading :LoadingViewModel

    @field:ViewModelField
    lateinit var errorInfo: ErrorViewModel


    @field:ViewModelField
    lateinit var hint: HintViewModel

    fun <T> Flow<T>.errorHandel(
        recover: ((Throwable) -> Boolean)? = null
    ): Flow<T> {
        // The catch swallows the failure, so the flow completes normally afterwards; a recover
        // callback returning true ends handling, otherwise BaseException errors go to errorInfo
        // and anything else is only logged.
        return catch { cause ->
            if (recover != null && recover(cause)) {
                return@catch
            }
            if (cause is BaseException) {
                errorInfo.post(cause.errorInfo)
            } else {
                Logger.error(TAG, "errorHandel: ", cause)
            }
        }
    }

    fun <T> Flow<T>.flowOnMain(): Flow<T> {
        return flowOn(mainContext())
    }

    fun <T> Flow<T>.vmHandel(
        recover: ((Throwable) -> Boolean)? = null
    ): Flow<T> {
        // Because flowOn changes the context of the operators before it, both the upstream flow
        // and the error catch run in mainContext().
        return errorHandel(recover).flowOnMain()
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        loading: Boolean = false,
        recover: ((Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // 使用 launch 启动协程
        return viewModelScope.launch(context = context, start = start
        ) {
            try {

                if (loading)
                    // The loading parameter shadows the field, so the qualified reference is
                    // needed to reach the LoadingViewModel.
                    this@BaseViewModel.loading.showLoading()
                // 执行协程块中的代码
                block()

            } catch (e: Exception) {
                // 错误处理
                if (recover != null && recover(e)) {
                    // Returning here skips error reporting, but the finally block still runs, so a
                    // loading indicator shown above is still hidden.
                    return@launch
                }
                if (e is BaseException) {
                    errorInfo.post(e.errorInfo)
                } else {
                    e.printStackTrace()
                }
            }finally {
                if (loading){
                    this@BaseViewModel.loading.hideLoading()
                }
            }
        }
    }


    fun launchIo(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        loading: Boolean = false,
        recover: ((Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return launch(
            context = Dispatchers.IO,
            start = start,
            loading = loading,
            recover = recover,
            block = block
        )
    }

    fun <T> Flow<T>.loading(hint: String? = null): Flow<T> {
        // onCompletion runs on success, failure and cancellation, so each showLoading from onStart
        // is paired with a hideLoading and the LoadingViewModel counter stays balanced.
        return onStart {
            loading.showLoading(hint)
        }.onCompletion {
            loading.hideLoading()
        }
    }

    val closeables: MutableSet<Closeable> = Collections.synchronizedSet(ArraySet())

    override fun saveState(outState: Bundle) {
    }

    override fun restoreState(savedInstanceState: Bundle) {
    }

    public override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup and closes every registered Closeable.
        closeables.forEach {
            it.close()
        }
    }

}
