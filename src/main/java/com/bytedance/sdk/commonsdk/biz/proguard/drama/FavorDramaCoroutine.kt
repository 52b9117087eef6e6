package com.bytedance.sdk.commonsdk.biz.proguard.drama

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers

// SDK收藏短剧
fun favorDramaCoroutine(id: Long, isFavor: Boolean): suspend ProducerScope<Boolean>.() -> Unit = {
    DJXSdk.service().favorDrama(id, isFavor, object :
        IDJXService.IDJXCallback<Any> {
        override fun onSuccess(o: Any?, otherData: DJXOthers?) {
            // Success sends true and then closes the channel; the result value is ignored.
            t(true)
            G()
        }

        override fun onError(p0: DJXError) {
            // Errors are reported as false rather than thrown, so callers cannot tell failure from
            // a false result.
            t(false)
            G()
        }
    })
    // 等待回调关闭通道
    awaitClose()
}
