package com.bytedance.sdk.commonsdk.biz.proguard.client

import com.bytedance.sdk.commonsdk.biz.proguard.core.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.bytedance.sdk.commonsdk.biz.proguard.model.ApiResult
import retrofit2.Call
import java.io.IOException

/**
 * The call runs when the flow is collected, on the IO dispatcher, so collecting on the main thread
 * does not block it.
 */
fun <T> Call<out ApiResult<T>>.asFlow(): Flow<T> {
    return flow {
        emit(this@asFlow.call())
    }.flowOn(Dispatchers.IO)
}

/**
 * Executes the call synchronously and returns its result, wrapping failures in [ApiException].
 */
fun <T> Call<out ApiResult<T>>.call(): T {
    var responseStr: String? = null
    try {
        // Blocking call; must not run on a thread that cannot wait on network.
        val response = execute()
        // Recorded before body parsing so the catch blocks can still report what arrived.
        responseStr = response.toString()
        val body = response.body()
        body?.run {
            if (isError) {
                throw ApiException(
                    ApiException.ErrorDetail(
                        errorMessage ?: "",
                        errorCode,
                        this@call.request().toString(),
                        body.toString(),
                        result
                    )
                )
            } else {
                // Returns only when the body exists and is not an error; a null body falls through
                // to http:-3.
                return result
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        throw ApiException(
            ApiException.ErrorDetail(
                e.message ?: "网络链接错误",
                "http:-1", request().toString(),
                responseStr
            )
        )
    } catch (e: RuntimeException) {
        e.printStackTrace()
        throw ApiException(
            ApiException.ErrorDetail(
                e.message ?: "网络连接超时", "http:-2",
                request().toString(), responseStr
            )
        )
    }
    // Reached only when body() was null.
    throw ApiException(
        ApiException.ErrorDetail(
            "无返回数据", "http:-3",
            request().toString(), responseStr
        )
    )
}

/**
 * Runs the call inside [request]'s intercept block when a request is given, otherwise calls directly.
 */
fun <T> Call<out ApiResult<T>>.call(
    request: ApiRequest? = null,
    tag: String? = null,
): T {
    var t: T? = null
    var isInterceptEnd = false
    // If intercept never runs its block, isInterceptEnd stays false and the call runs directly
    // instead.
    request?.intercept {
        tag?.let {
            request.setTag(it)
        }
        t = call()
        isInterceptEnd = true
    }
    // Prevents running the call twice when the intercept block already completed.
    if (!isInterceptEnd) {
        t = call()
    }
    // t may be null here only when T itself is nullable and the call returned null.
    @Suppress("UNCHECKED_CAST")
    return t as T
}
