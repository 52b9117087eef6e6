package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.widget.Toast

/**
 * Uses the shared context rather than an Activity, and defaults to the long duration.
 */
fun String.showToast(duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(context, this, duration).show()
}
