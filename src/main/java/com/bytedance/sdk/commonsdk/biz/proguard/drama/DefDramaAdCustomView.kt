/*
 * Supplies custom ad views to the drama SDK. bindHolder builds a full-size FrameLayout, asks
 * DrawAd to load an ad into it, and keeps the destroy callback the loader hands back; onDestroy
 * later runs that callback. createHolder and selectHolder only log, and notifyListener only stores
 * the SDK's listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.ads.DrawAd
import com.bytedance.sdk.djx.IDJXCustomView

class DefDramaAdCustomView(private val provider: DefDramaAdCustomProvider) :
    IDJXCustomView {
    private var listener: IDJXCustomView.IDJXNotifyListener? = null
    /**
     * Set only from the DrawAd load callback and null until the loader calls back, so onDestroy
     * before any load reports back does nothing.
     */
    var destroyCallback : (()->Unit)? = null

    /**
     *  创建广告view的holder
     *
     * @param position 插入的位置
     * @param index 插入的index，第几个插入
     */
    override fun createHolder(position: Int, index: Int) {
        Logger.d(
            DefDramaAdCustomProvider.TAG,
            "createHolder: position = $position index = $index"
        )
    }

    /**
     *  绑定广告view的holder
     *
     * @param position 插入的位置
     * @param index 插入的index，第几个插入
     * @return View 返回holder
     */
    override fun bindHolder(position: Int, index: Int): View {
        Logger.d(
            DefDramaAdCustomProvider.TAG,
            "bindHolder: position = $position index = $index"
        )
        val view = FrameLayout(provider.ctx)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The cast requires provider.ctx to be an Activity; any other Context throws a
        // ClassCastException here. Each bind overwrites destroyCallback, so only the most recently
        // reported ad is released on destroy.
        DrawAd.loadDrawAd(view.context as Activity, view) {
            destroyCallback = it
        }
        return view
    }

    /**
     *  选择广告view的holder
     *
     * @param position 插入的位置
     * @param index 插入的index，第几个插入
     */
    override fun selectHolder(position: Int, index: Int) {
        Logger.d(
            DefDramaAdCustomProvider.TAG,
            "selectHolder: position = $position index = $index"
        )
    }

    /**
     * 保存上层传入的监听器
     */
    override fun notifyListener(listener: IDJXCustomView.IDJXNotifyListener?) {
        this.listener = listener

        Logger.d(
            DefDramaAdCustomProvider.TAG,
            "notifyListener: "
        )
    }

    /**
     *  onDestroy，调用加载广告时传回的销毁回调
     */
    override fun onDestroy() {
        Logger.d(DefDramaAdCustomProvider.TAG, "onDestroy: ")
        // The ?. call skips when no ad has reported a callback yet.
        destroyCallback?.invoke()
    }
}
