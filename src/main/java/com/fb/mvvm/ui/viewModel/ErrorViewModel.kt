/*
 * Delivers errors as one-shot events: showError wraps a message and code in an ErrorInfo and
 * passes it to post, which emits it on errors for observers.
 */
package com.fb.mvvm.ui.viewModel

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.core.EventLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorReceiver

class ErrorViewModel : ViewModel(), ErrorReceiver {

    val errors = EventLiveData<ErrorInfo>()


    fun showError(message: String, errorCode: String) {
        post(ErrorInfo(message, errorCode))
    }


    override fun post(errorInfoBean: ErrorInfo) {
        errors.emit(errorInfoBean)

    }
}
