/*
 * Times each OkHttp call through the rest of the chain and writes one log line under a fixed tag:
 * the status and elapsed time on success, or the exception on failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.z1

import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL, then its HTTP status and time, or the failure.
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        try {
            val response = chain.proceed(request)
            // Whole milliseconds, truncated: 2,500,000 ns logs as 2 ms.
            Logger.log(TAG, "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
            return response
        } catch (e: Exception) {
            Logger.log(TAG, "${request.method} ${request.url} failed: $e")
            // Rethrown so the caller still sees the failure.
            throw e
        }
    }

    private companion object {
        const val TAG = "ConeHttp"
    }
}
