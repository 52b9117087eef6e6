/*
 * Turns the category-list network reply into IApiCallback calls, with onApiSuccess reached only
 * when the parsed ApiResponse reports isOk. A transport error, a non-ok response or any exception
 * thrown while parsing each end in onApiFailure. Each DJXError gets the request id from the
 * response headers before it is passed on, and every callback call is skipped when callback is
 * null.
 */
package com.bytedance.sdk.djx.proguard2.api

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.ErrCode
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.net.cb.NetCallback
import com.bytedance.sdk.djx.net.req.NetBuilder
import com.bytedance.sdk.djx.net.req.NetResponse
import com.bytedance.sdk.djx.proguard2.response.ApiResponse
import com.bytedance.sdk.djx.utils.JSON
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.djx.utils.NetUtils

internal class CategoryCallback(private val callback: IApiCallback<ApiResponse>?) : NetCallback<String?>() {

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
      // No null check on the parsed JSON here: buildResponse takes the nullable object as it is,
      // so a missing or unparseable body is handled by what buildResponse does with it.
      val response = NovCategoryApi.buildResponse(j)

      if (response.isOk) {
        if (null != callback) {
          callback.onApiSuccess(response)
        }
      } else {
        // The parsed response is passed along with the error, so the caller can still read the
        // server's code and message.
        val err = response.toDJXError()
        NetUtils.injectReqId(err, build?.mResponseHeaders)
        if (null != callback) {
          callback.onApiFailure(err, response)
        }
      }
    } catch (t: Throwable) {
      // Any throw from parsing or from the callback's own onApiSuccess lands here, so a failing
      // success handler is also reported as a failure with code -2.
      LG.e("NovCategoryApi", "callback error", t)
      val err = DJXError.build(-2, ErrCode.msg(-2))
      NetUtils.injectReqId(err, build?.mResponseHeaders)
      if (null != callback) {
        callback.onApiFailure(err, null)
      }
    }
  }
}
