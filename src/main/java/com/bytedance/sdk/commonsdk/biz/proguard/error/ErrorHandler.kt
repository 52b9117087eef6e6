/*
 * Contract for a screen that displays an ErrorInfo.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

/** A screen that shows errors. */
interface ErrorHandler {
    fun onError(errorInfoBean: ErrorInfo)
}
