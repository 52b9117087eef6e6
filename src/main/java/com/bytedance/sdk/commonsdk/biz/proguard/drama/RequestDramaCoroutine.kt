package com.bytedance.sdk.commonsdk.biz.proguard.drama

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

// SDK获取短剧数据
fun requestDramaCoroutine(ids: List<Long>): suspend ProducerScope<List<DJXDrama>>.() -> Unit = {
    DJXSdk.service().requestDrama(ids, object : IDJXService.IDJXCallback<List<DJXDrama>> {
        override fun onSuccess(p0: List<DJXDrama>, otherData: DJXOthers?) {
            //data 为 DJXDrama的列表
            t(p0)
            // The list is sent before closing, so the collector receives it before completion.
            G()
        }

        // The error detail is only logged; callers receive a generic network error.
        override fun onError(p0: DJXError) {
            //获取不到短剧列表以及错误的处理
            Logger.d("CsjDJXHolder", "onError: $p0")
            // Closing with an exception ends the channel with a failure and sends no list.
            G(BaseException(ErrorInfo("网络错误")))
        }
    })
    // 等待回调关闭通道
    awaitClose()
}
