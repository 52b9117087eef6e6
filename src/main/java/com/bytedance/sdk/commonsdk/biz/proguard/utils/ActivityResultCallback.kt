package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.content.Intent

/** The result of an activity started through ActivityUtil2 (delivered by StartActivityFragment). */
fun interface ActivityResultCallback {
    fun onResult(resultCode: Int, data: Intent?)
}
