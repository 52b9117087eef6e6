/*
 * Holds either the value a block returned or the Exception it threw, as built by tryCatchResult.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

data class TryExceptionBean<T>(
    val date: T?,
    val exception: Exception?
) {
    inline val hasException get() = exception != null
}
