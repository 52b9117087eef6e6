/*
 * Turns the chapter-content network reply into IApiCallback calls on a ChapterDetailResponse.
 * Transport errors pass their code and message straight through. A body that parses to JSON
 * becomes a response, and its isOk flag picks success or failure. A body that gives no JSON fails
 * with code -3, and any exception fails with code -2. On every failure path the request id is
 * copied from the response headers into the error first.
 */
package com.bytedance.sdk.djx.proguard2.api

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.net.cb.NetCallback
import com.bytedance.sdk.djx.net.req.NetBuilder
import com.bytedance.sdk.djx.net.req.NetResponse
import com.bytedance.sdk.djx.proguard2.response.ChapterDetailResponse
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.NetUtils

internal class ChapterContentCallback(private val callback: IApiCallback<ChapterDetailResponse>?) : NetCallback<String?>() {
  override fun onNetError(
    build: NetBuilder<out NetBuilder<*>>?,
    code: Int,
    msg: String?,
    error: Throwable?
  ) {
    val err = DJXError.build(code, msg)
    NetUtils.injectReqId(err, build?.mResponseHeaders)
    if (null != callback) {
      callback.onApiFailure(err, null)
    }
  }

  override fun onNetSuccess(
    build: NetBuilder<out NetBuilder<*>>?,
    resp: NetResponse<String?>?
  ) {
    try {
      val j = JSON.build(resp?.data)
      // JSON.build gives null here when the data is missing or cannot be parsed, and that case is
      // reported as -3 rather than thrown.
      if (null != j) {
        val response: ChapterDetailResponse = ChapterDetailResponse.fromJson(j)
        if (response.isOk) {
          if (null != callback) {
            callback.onApiSuccess(response)
          }
        } else {
          val err = response.toDJXError()
          NetUtils.injectReqId(err, build?.mResponseHeaders)
          if (null != callback) {
            // Only this failure path passes the response object; the other failure paths pass null
            // because no response was built.
            callback.onApiFailure(err, response)
          }
        }
      } else {
        LG.w("NovReaderApi", "getChapterContent error: code = -3, msg = ${ErrCode.msg(-3)}")
        val err = DJXError.build(-3,
          ErrCode.msg(-3))
        NetUtils.injectReqId(err, build?.mResponseHeaders)
        if (null != callback) {
          callback.onApiFailure(err, null)
        }
      }
    } catch (t: Throwable) {
      // This also catches exceptions thrown inside callback.onApiSuccess, which would then trigger
      // a second, failure callback.
      LG.e("NovReaderApi", "callback error", t)
      val err = DJXError.build(-2, ErrCode.msg(-2))
      NetUtils.injectReqId(err, build?.mResponseHeaders)
      if (null != callback) {
        callback.onApiFailure(err, null)
      }
    }
  }
}
