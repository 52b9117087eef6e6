/*
 * Emits hint messages as one-shot events to observers of messages.
 */
package com.fb.mvvm.ui.viewModel

import androidx.lifecycle.ViewModel
import com.bytedance.sdk.commonsdk.biz.proguard.core.EventLiveData

class HintViewModel : ViewModel() {

    val messages = EventLiveData<String>()

    fun showHint(message: String) {
        messages.emit(message)
    }

}
