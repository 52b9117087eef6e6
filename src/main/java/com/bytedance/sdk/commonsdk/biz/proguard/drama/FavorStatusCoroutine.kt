package com.bytedance.sdk.commonsdk.biz.proguard.drama

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// SDK获取短剧收藏状态,需要传入短剧的Id
fun favorStatusCoroutine(id: Long): suspend ProducerScope<Boolean>.() -> Unit = {
    DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(data: List<DJXDrama>?, otherData: DJXOthers?) {
            // Only the first drama is read, because exactly one id was requested. An unknown id
            // (no drama back) counts as not favorited, so the channel always closes.
            trySend(data?.firstOrNull()?.isFavor ?: false)
            close()
        }

        override fun onError(p0: DJXError) {
            // A failed lookup is reported as not favorited.
            trySend(false)
            close()
        }
    })
    // 等待回调关闭通道
    awaitClose()
}
