/*
 * Counts every setValue, so an observeEvent observer passes only values newer than the count at
 * the time it subscribed. Posted values also count, once LiveData applies them on the main thread.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.core

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * LiveData of one-shot events: an observer added with [observeEvent] gets only the events emitted
 * after it was added, each once (a new observer is not handed the last event again).
 */
class EventLiveData<T> : LiveData<T>() {
    private var version = 0

    /** From any thread; off the main thread the event is posted. */
    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun send(value: T) = emit(value)

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, observer: (T) -> Unit) {
        // Example: with version 3 here, the old value that LiveData redelivers is skipped, and the
        // next emit (version 4) passes.
        var seen = version
        observe(owner) {
            if (version > seen) {
                seen = version
                observer(it)
            }
        }
    }
}
