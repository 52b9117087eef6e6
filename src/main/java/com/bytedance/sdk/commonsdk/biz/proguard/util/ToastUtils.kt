package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context
import android.widget.Toast
import vallelio.app.cone.App

/** The application context, for the helpers of this package. */
internal val context: Context get() = App.application

/**
 * Uses the shared context rather than an Activity, and defaults to the long duration.
 */
fun String.showToast(duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(context, this, duration).show()
}

object ToastUtils {
    @JvmStatic
    fun showToast(text: String) = text.showToast()
}
