/*
 * Declares what callers check on every server answer: isError first, then either result or the
 * error code and message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model

/**
 * The server's answer envelope as the client reads it; vallelio.app.cone.http.BaseResult is the
 * JSON form ({code, result, message}).
 */
interface ApiResult<T> {
    val result: T
    val isError: Boolean
    val errorCode: String
    val errorMessage: String?
}
