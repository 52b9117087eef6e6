/*
 * Wraps a screen-waking wake lock, created on first use from the application's PowerManager.
 * acquire2 and release2 check isHeld first, so repeated calls neither stack acquisitions nor
 * release an unheld lock.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.content.Context
import android.os.PowerManager

import vallelio.app.cone.App

class WakeLockHelper(val tag: String) {
  var held = false
  private val lock = lazy {
    val powerManager = App.app().getSystemService(Context.POWER_SERVICE) as PowerManager
    powerManager.newWakeLock(
        PowerManager.FULL_WAKE_LOCK
            or PowerManager.ACQUIRE_CAUSES_WAKEUP
            or PowerManager.ON_AFTER_RELEASE,
        tag)
  }

  private val wakeLock
    get() = lock.value

  fun acquire2() {
    if (!wakeLock.isHeld) wakeLock.acquire()
  }


  fun release2() {
    if (wakeLock.isHeld) wakeLock.release()
  }
}
