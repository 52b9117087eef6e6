/*
 * Broadcasts sign-in events through LiveData.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Tells the app's screens that a user has just signed in, once the session is saved. */
object LoginNotifier {
    private val logins = MutableLiveData<Long>()

    /** A new value (the time of the sign-in) for each sign-in. */
    val loginEvents: LiveData<Long> get() = logins

    /** Call on the main thread. */
    fun notifyLogin() {
        // setValue throws off the main thread, and LiveData replays the latest time to observers
        // that attach later.
        logins.value = System.currentTimeMillis()
    }
}
