/*
 * Wraps an optional delegate IDJXDramaListener. Each callback goes to the delegate first, or is
 * skipped when the delegate is null, and most callbacks are then logged under TAG. The playback
 * callbacks also keep two timing fields, measured with SystemClock.elapsedRealtime. They call
 * acquire2 on play or continue and release2 on pause or over, all on one lazily built
 * WakeLockHelper. Pause measures from the last stored timestamp, so its result is meaningful only
 * after play, continue or seek has set that mark.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.misc.WakeLockHelper
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

class CsjDefaultDramaListener(val delegate: IDJXDramaListener?) : IDJXDramaListener() {
    companion object {
        const val TAG = "CsjDefaultDramaListener"
    }

    /**
     * Built on the first timer() call, so a listener that never reaches a playback callback never
     * creates the helper.
     */
    private val timerLazy: Lazy<WakeLockHelper> =
        lazy { WakeLockHelper(TAG) }

    /**
     * Milliseconds: cleared to 0 on play, set on pause to the time since the last mark, and set on
     * seek to the duration passed in.
     */
    var playedTime = 0L
    /**
     * The elapsedRealtime mark is set on play, continue, seek and pause; pause reads it before
     * replacing it.
     */
    var timestamp = 0L

    override fun createCustomView(viewGroup: ViewGroup?, map: Map<String, Any>?): View? {
        Logger.log(TAG, "createCustomView: ")
        return delegate?.createCustomView(viewGroup, map)
    }

    override fun onDJXClose() {
        delegate?.onDJXClose()
        Logger.log(TAG, "onDJXClose: ")
    }

    override fun onDJXPageChange(nowIndex: Int, map: Map<String, Any>?) {
        delegate?.onDJXPageChange(nowIndex, map)
        Logger.log(TAG, "onDJXPageChange: $nowIndex $map")
    }

    override fun onDJXRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
        delegate?.onDJXRequestFail(code, msg, map)
        Logger.log(TAG, "onDJXRequestFail: $code $msg $map")
    }

    override fun onDJXRequestStart(map: Map<String, Any>?) {
        delegate?.onDJXRequestStart(map)
        Logger.log(TAG, "onDJXRequestStart: $map")
    }

    override fun onDJXRequestSuccess(list: List<Map<String, Any>>?) {
        delegate?.onDJXRequestSuccess(list)
        Logger.log(TAG, "onDJXRequestSuccess: $list")
    }

    override fun onDJXSeekTo(toPosition: Int, duration: Long) {
        delegate?.onDJXSeekTo(toPosition, duration)
        Logger.log(TAG, "onDJXSeekTo: $toPosition $duration")
        this.playedTime = duration
        this.timestamp = SystemClock.elapsedRealtime()
    }

    override fun onDJXVideoCompletion(map: Map<String, Any>?) {
        delegate?.onDJXVideoCompletion(map)
        Logger.log(TAG, "onDJXVideoCompletion: $map")
    }

    override fun onDJXVideoContinue(map: Map<String, Any>?) {
        delegate?.onDJXVideoContinue(map)
        Logger.log(TAG, "onDJXVideoContinue: $map")
        timestamp = SystemClock.elapsedRealtime()
        timer().acquire2()
    }

    override fun onDJXVideoOver(map: Map<String, Any>) {
        delegate?.onDJXVideoOver(map)
        Logger.log(TAG, "onDJXVideoOver: $map")
        timer().release2()
    }

    override fun onDJXVideoPause(map: Map<String, Any>?) {
        delegate?.onDJXVideoPause(map)
        Logger.log(TAG, "onDJXVideoPause: $map")
        // Example: play at 10000 ms and pause at 25000 ms gives 15000. The value is replaced, not
        // added to, so a later pause counts only from the latest mark.
        playedTime = SystemClock.elapsedRealtime() - timestamp
        timestamp = SystemClock.elapsedRealtime()
        timer().release2()
    }

    override fun onDJXVideoPlay(map: Map<String, Any>?) {
        delegate?.onDJXVideoPlay(map)
        timestamp = SystemClock.elapsedRealtime()
        // Clearing here keeps an earlier episode's value out of this playback's measurement.
        playedTime = 0
        timer().acquire2()
        Logger.log(TAG, "onDJXVideoPlay: $map")
    }

    override fun onDramaGalleryClick(map: Map<String, Any>?) {
        delegate?.onDramaGalleryClick(map)
        Logger.log(TAG, "onDramaGalleryClick: $map")
    }

    override fun onDramaGalleryShow(map: Map<String, Any>?) {
        delegate?.onDramaGalleryShow(map)
        Logger.log(TAG, "onDramaGalleryShow: $map")
    }

    override fun onDramaSwitch(map: Map<String, Any>?) {
        delegate?.onDramaSwitch(map)
        Logger.log(TAG, "onDramaSwitch: $map")
    }

    /**
     * This is the only callback that forwards without logging.
     */
    override fun onDurationChange(duration: Long) {
        delegate?.onDurationChange(duration)
    }

    override fun onRewardDialogShow(map: Map<String, Any>?) {
        delegate?.onRewardDialogShow(map)
        Logger.log(TAG, "onRewardDialogShow: $map")
    }

    override fun onUnlockDialogAction(action: String?, map: Map<String, Any>?) {
        delegate?.onUnlockDialogAction(action, map)
        Logger.log(TAG, "onUnlockDialogAction: $action $map")
    }

    /**
     * Lazy's default synchronized mode makes every call return the same helper instance.
     */
    fun timer(): WakeLockHelper = timerLazy.value
}
