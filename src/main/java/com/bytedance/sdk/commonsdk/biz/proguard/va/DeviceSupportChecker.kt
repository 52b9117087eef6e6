/*
 * Reports whether an OAID can be read on this device.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.va

import android.content.Context

object DeviceSupportChecker {
    /** False: reading an OAID needs the MSA SDK, which the app does not carry. */
    fun isOaidSupported(context: Context): Boolean = false
}
