/*
 * Turns the chapter-list network reply into IApiCallback calls on a ChapterListResponse, in the
 * same order of steps as the chapter-content handler. A transport error is passed through with its
 * own code. A body with no JSON fails with -3. Parsed JSON becomes a response whose isOk flag
 * chooses success or failure, and a thrown exception fails with -2. Before onApiFailure is called,
 * the request id from the response headers is always put into the error.
 */
package com.bytedance.sdk.djx.proguard2.api

import android.text.TextUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.net.cb.NetCallback
import com.bytedance.sdk.djx.net.req.NetBuilder
import com.bytedance.sdk.djx.net.req.NetResponse
import com.bytedance.sdk.djx.proguard2.response.ChapterListResponse
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.NetUtils

internal class ChapterListCallback(private val callback: IApiCallback<ChapterListResponse>?) : NetCallback<String?>() {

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
      // A null here means the body gave no JSON object, so the -3 branch below is taken instead of
      // fromJson.
      if (null != j) {
        val response: ChapterListResponse = ChapterListResponse.fromJson(j)
        if (response.isOk) {
          if (null != callback) {
            callback.onApiSuccess(response)
          }
        } else {
          //服务端返回的错误码
          val code = response.code
          val msg = if (TextUtils.isEmpty(response.msg)) ErrCode.msg(code) else response.msg
          // The error sent to the caller comes from toDJXError on the response, not from the code
          // and msg values worked out just above.
          val err = response.toDJXError()
          NetUtils.injectReqId(err, build?.mResponseHeaders)
          if (null != callback) {
            callback.onApiFailure(err, response)
          }
        }
      } else {
        LG.w("NovReaderApi", "getChapterList error: code = -3, msg = ${ErrCode.msg(-3)}")
        val err = DJXError.build(-3,
          ErrCode.msg(-3))
        NetUtils.injectReqId(err, build?.mResponseHeaders)
        if (null != callback) {
          callback.onApiFailure(err, null)
        }
      }
    } catch (t: Throwable) {
      // The catch also covers a throw from onApiSuccess, so the caller may get a success and then
      // a failure for one request.
      LG.e("NovReaderApi", "callback error", t)
      val err = DJXError.build(-2, ErrCode.msg(-2))
      NetUtils.injectReqId(err, build?.mResponseHeaders)
      if (null != callback) {
        callback.onApiFailure(err, null)
      }
    }
  }
}
