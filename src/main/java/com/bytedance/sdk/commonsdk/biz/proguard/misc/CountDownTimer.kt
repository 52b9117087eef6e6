/*
 * Wraps android.os.CountDownTimer so that listeners also receive the starting duration with each
 * tick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

/** Counts timeMillis down in one-second ticks on the main thread; onTick gets the total and the milliseconds left. */
class CountDownTimer(val timeMillis: Long, val listener: Listener) {
    interface Listener {
        fun onTick(startTime: Long, remainingTime: Long)
        fun onEnd()
    }

    private val timer = object : android.os.CountDownTimer(timeMillis, 1000) {
        // startTime is always the constructor's timeMillis; with 10000, each tick passes 10000
        // along with the shrinking remainder.
        override fun onTick(millisUntilFinished: Long) = listener.onTick(timeMillis, millisUntilFinished)
        override fun onFinish() = listener.onEnd()
    }

    fun start() {
        timer.start()
    }

    /**
     * Cancelling stops the ticks without calling onEnd.
     */
    fun cancel() = timer.cancel()
}
