/*
 * Tracks a loading indicator with a counter of unmatched showLoading calls, so overlapping
 * requests keep it visible until the last one finishes; messages carries hint text as events.
 */
package com.fb.mvvm.ui.viewModel

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.core.ApiRequest
import com.bytedance.sdk.commonsdk.biz.proguard.core.EventLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger

class LoadingViewModel : ViewModel(), ApiRequest {

    companion object {
        const val TAG = "LoadingViewModel"
    }

    val messages = EventLiveData<String>()

    val visibility = MyLiveData<Boolean?>()

    override fun show(hint: String?) {
        if (!isShow())
            visibility.value = true
        hint?.let {
            setMessage(it)
        }
    }

    override fun withLoading(run: (setMessage: (String) -> Unit) -> Unit) {
        try {
            showLoading()
            run(::setMessage)
        }finally {
            hideLoading()
        }
    }



    // Number of showLoading calls not yet matched by hideLoading
    @Volatile
    private var count = 0

    @Synchronized
    override fun hideLoading() {
        Logger.info(TAG, "hideLoading: ")
        count -= 1
        // Hiding happens only at zero, and the counter is clamped there: after two showLoading
        // calls, one hideLoading leaves count 1 and still visible, a second hides it, and a third
        // leaves count at 0 rather than -1.
        if (count<=0){
            visibility.value = false
            count = 0
        }
    }

    @Synchronized
    override fun reset() {
        visibility.value = false
        count = 0

    }

    override fun setMessage(message: String) {
        messages.emit(message)
    }

    /**
     * A visibility value that was never set, or is null, counts as hidden.
     */
    override fun isShow(): Boolean = visibility.value ?: false

    @Synchronized
    override fun showLoading(hint: String?) {
        Logger.info(TAG, "showLoading: $hint")
        if (!isShow())
            visibility.value = true
        count += 1
        hint?.let {
            messages.emit(it)
        }
    }

}
