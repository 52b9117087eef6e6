/*
 * Callback type for activity results; as a fun interface, it lets Kotlin callers pass a lambda.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.content.Intent

/** Receives the result of an activity started for a result. */
fun interface ActivityResultCallback {
    fun onResult(resultCode: Int, data: Intent?)
}
