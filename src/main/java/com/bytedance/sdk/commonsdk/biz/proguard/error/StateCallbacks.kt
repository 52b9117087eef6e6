/*
 * A screen's hooks for writing and rereading its saved Bundle.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

import android.os.Bundle

/** State saved with the screen and restored with it. */
interface StateCallbacks {
    fun saveState(outState: Bundle)
    fun restoreState(savedInstanceState: Bundle)
}
