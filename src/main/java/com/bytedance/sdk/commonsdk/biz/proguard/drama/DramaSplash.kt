/*
 * Keeps one LiveData of the SDK's start state, so every caller observes the same start attempt.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.djx.DJXSdk

/**
 * Start gate of the short-drama SDK: the first status() call (after privacy consent) starts the
 * SDK, which DramaWidgetFactory.init has initialised; later calls share the result. After a FAIL
 * the next call starts it again.
 */
object DramaSplash {
    enum class Status { STARTING, SUCCESS, FAIL }

    private val status = MutableLiveData<Status>()

    fun status(): LiveData<Status> {
        // Starts only when nothing has been tried yet or the last try failed; a call while
        // STARTING or after SUCCESS just returns the LiveData. setValue here requires the main
        // thread.
        if (status.value == null || status.value == Status.FAIL) {
            status.value = Status.STARTING
            DJXSdk.start { isSuccess, message, _ ->
                Logger.d("DramaSplash", "drama sdk start: $isSuccess $message")
                status.postValue(if (isSuccess) Status.SUCCESS else Status.FAIL)
            }
        }
        return status
    }
}
