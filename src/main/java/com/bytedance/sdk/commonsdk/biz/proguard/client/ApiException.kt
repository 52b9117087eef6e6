/*
 * Defines an exception that carries error detail: message and code go to the base error info,
 * alongside the request text and an optional response body.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.client

import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo

class ApiException(val eb: ErrorDetail) : BaseException(eb) {
    class ErrorDetail(
        message: String,
        errorCode: String = "",
        val requestInfo: String,
        /**
         * 如果请求未发起，[Response]也可以为null
         */
        val responseBody: String?,
        extra: Any? = null,
    ) : ErrorInfo(message, errorCode)
}
