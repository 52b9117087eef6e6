/*
 * Exposes a server check, run on the IO dispatcher, of whether the user owns any skit shares.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.call
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import kotlinx.coroutines.Dispatchers

/** Whether the signed-in user holds shares of any skit. */
object SkitManager {
    /**
     * Returns the object itself, so Java code can write SkitManager.get().
     */
    @JvmStatic
    fun get() = this

    /** Asks the server each time an observer starts; false when it can't be asked. */
    val mySkitsLiveData: LiveData<Boolean>
        get() = liveData(Dispatchers.IO) {
            // One item per page is enough to answer the question, and any failure of the call,
            // whether network or server, yields false.
            emit(runCatching { ConeApiHolder.api.mySkits(1, 1).call().items.isNotEmpty() }.getOrDefault(false))
        }
}
