package com.bytedance.sdk.commonsdk.biz.proguard.drama

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

// SDK获取短剧收藏状态,需要传入短剧的Id
fun favorStatusCoroutine(id: Long): suspend ProducerScope<Boolean>.() -> Unit = {
    DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>?, otherData: DJXOthers?) {
            // If data is null nothing is sent and the channel is never closed, so the waiting awaitClose()
            // call may not return.
            data?.let { dramas ->
                dramas[0]?.let {
                    // Only the first drama is read, because exactly one id was requested.
                    t(it.isFavor)
                    G()}
            }
        }

        override fun onError(p0: DJXError) {
            // A failed lookup is reported as not favorited.
            t(false)
            G()
        }
    })
    // 等待回调关闭通道
    awaitClose()
}
