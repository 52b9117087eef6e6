/*
 * Holds the fixed platform name that a withdrawal request sends.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

object DeviceTypeUtils {
    /** The platform sent with a withdrawal. */
    val deviceType: String get() = "android"
}
