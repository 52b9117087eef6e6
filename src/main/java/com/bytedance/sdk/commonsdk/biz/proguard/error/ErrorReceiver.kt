/*
 * Contract for handing an ErrorInfo to the screen for display.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

/** Takes errors to be shown by the screen. */
interface ErrorReceiver {
    fun post(errorInfoBean: ErrorInfo)
}
