/*
 * Supplies the drama SDK's detail feed with ad slot positions and ad views. The positions are
 * derived from the configured count, and each ad view it builds holds this provider so that it can
 * reach its Context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.content.Context
import com.bytedance.sdk.commonsdk.biz.proguard.misc.IntervalList
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.djx.IDJXCustomView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider

class DefDramaAdCustomProvider(
    val ctx: Context,
    private val drawAdCount: Int
) : IDJXDramaAdCustomProvider() {

    companion object {
        const val TAG = "DefIDJXDramaAdCustomPro"
    }

    /**
     * 返回需要插入广告的位置，drawAdCount 为 0 时不插入广告
     */
    override fun getDetailDrawAdPositions(): List<Int>? {
        Logger.d(TAG, "getDetailDrawAdPositions: ")
        if (drawAdCount == 0) {
            return null
        }
        return IntervalList(
            drawAdCount, drawAdCount, Integer.MAX_VALUE
        )
    }

    /**
     * 创建广告view
     */
    override fun getDetailAdDrawView(): IDJXCustomView {
        Logger.d(TAG, "getDetailAdDrawView: ")
        // Each call builds a new view, so each view keeps its own destroy callback.
        return DefDramaAdCustomView(this)
    }

}
