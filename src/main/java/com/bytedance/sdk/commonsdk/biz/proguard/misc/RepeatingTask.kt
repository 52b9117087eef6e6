/*
 * Runs a Runnable on the main thread at a fixed interval until it is cancelled or maxRuns runs
 * have happened. schedule posts the first run, each run reposts itself while scheduled is true,
 * and cancel or close stops it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.os.Handler
import android.os.Looper

import java.io.Closeable

class RepeatingTask(
  private val intervalMillis: Long,
  private val maxRuns: Int? = null,
  private val runnable: Runnable
) : Runnable, Closeable {

  private val handler = Handler(Looper.getMainLooper())
  var scheduled = false
  var runCount = 0

  fun schedule() {
    if (scheduled) return
    scheduled = true
    handler.postDelayed(this, intervalMillis)
  }

  fun cancel() {
    runCount = 0
    scheduled = false
    handler.removeCallbacksAndMessages(null)
  }

  override fun run() {
    runnable.run()
    runCount++
    if (maxRuns != null && runCount >= maxRuns) {
      cancel()
      return
    }
    if (scheduled) handler.postDelayed(this, intervalMillis)
  }

  override fun close() {
    cancel()
  }
}
