package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.commonsdk.biz.proguard.misc.WakeLockHelper
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * Every callback is logged first. It then goes to the delegate when one is given, and to the base
 * implementation only when the delegate is null.
 */
class DefaultDrawListener(private val delegate: IDJXDrawListener?) : IDJXDrawListener() {
    companion object {
        const val TAG = "CsjDefaultDrawListener"
    }

    /**
     * The helper is created lazily on first playback. It is shared by all callbacks of this
     * listener instance.
     */
    val tracker by lazy { WakeLockHelper(TAG) }

    override fun createCustomView(
        parent: ViewGroup?,
        infoMap: MutableMap<String, Any>?
    ): View {
        Logger.log(TAG, "createCustomView: $parent $infoMap")
        // The base view is also used when a delegate exists but returns null from
        // createCustomView.
        return delegate?.createCustomView(parent, infoMap) ?: super.createCustomView(parent, infoMap)
    }

    override fun onChannelTabChange(channel: Int) {
        Logger.log(TAG, "onChannelTabChange: $channel")
        // The Unit-returning delegate calls are never null. So `?: let` runs super only when there
        // is no delegate.
        delegate?.onChannelTabChange(channel)
            ?: let { super.onChannelTabChange(channel) }
    }

    override fun onDJXClose() {
        Logger.log(TAG, "onDJXClose: ")
        delegate?.onDJXClose() ?: let { super.onDJXClose() }
    }

    override fun onDJXPageChange(position: Int, infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXPageChange: $position $infoMap")
        delegate?.onDJXPageChange(position, infoMap)
            ?: let { super.onDJXPageChange(position, infoMap) }
    }

    override fun onDJXRefreshFinish() {
        Logger.log(TAG, "onDJXRefreshFinish: ")
        delegate?.onDJXRefreshFinish() ?: let { super.onDJXRefreshFinish() }
    }

    override fun onDJXReportResult(isSuccess: Boolean, infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXReportResult: $isSuccess $infoMap")
        delegate?.onDJXReportResult(isSuccess, infoMap)
            ?: let { super.onDJXReportResult(isSuccess, infoMap) }
    }

    override fun onDJXRequestFail(code: Int, msg: String?, infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXRequestFail: $code $msg $infoMap")
        delegate?.onDJXRequestFail(code, msg, infoMap)
            ?: let { super.onDJXRequestFail(code, msg, infoMap) }
    }

    override fun onDJXRequestStart(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXRequestStart: $infoMap")
        delegate?.onDJXRequestStart(infoMap) ?: let { super.onDJXRequestStart(infoMap) }
    }

    override fun onDJXRequestSuccess(infoMapList: MutableList<MutableMap<String, Any>>?) {
        Logger.log(TAG, "onDJXRequestSuccess: $infoMapList")
        delegate?.onDJXRequestSuccess(infoMapList)
            ?: let { super.onDJXRequestSuccess(infoMapList) }
    }

    override fun onDJXSeekTo(position: Int, time: Long) {
        Logger.log(TAG, "onDJXSeekTo: $position $time")
        delegate?.onDJXSeekTo(position, time) ?: let { super.onDJXSeekTo(position, time) }
    }

    override fun onDJXVideoCompletion(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXVideoCompletion: $infoMap")
        delegate?.onDJXVideoCompletion(infoMap)
            ?: let { super.onDJXVideoCompletion(infoMap) }
    }

    override fun onDJXVideoContinue(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXVideoContinue: $infoMap")
        delegate?.onDJXVideoContinue(infoMap)
            ?: let { super.onDJXVideoContinue(infoMap) }

        // This acquire pairs with the release in onDJXVideoPause and onDJXVideoOver. Adding a
        // playback-start or playback-stop callback means keeping that pairing.
        tracker.acquire()
    }

    override fun onDJXVideoOver(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXVideoOver: $infoMap")
        delegate?.onDJXVideoOver(infoMap)
            ?: let { super.onDJXVideoOver(infoMap) }

        // This release runs after the delegate returns. If the delegate throws, the helper stays
        // acquired.
        tracker.release()
    }

    override fun onDJXVideoPause(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXVideoPause: $infoMap")
        delegate?.onDJXVideoPause(infoMap)
            ?: let { super.onDJXVideoPause(infoMap) }

        tracker.release()
    }

    override fun onDJXVideoPlay(infoMap: MutableMap<String, Any>?) {
        Logger.log(TAG, "onDJXVideoPlay: $infoMap")
        delegate?.onDJXVideoPlay(infoMap) ?: let { super.onDJXVideoPlay(infoMap) }

        tracker.acquire()
    }
}
