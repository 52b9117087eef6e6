/*
 * Turns exceptions into null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

/** Runs [block]; an exception is printed and gives null. */
inline fun <T> tryNull(block: () -> T): T? = try {
    block()
} catch (e: Exception) {
    // Errors such as OutOfMemoryError are not Exceptions and still propagate.
    e.printStackTrace()
    null
}
