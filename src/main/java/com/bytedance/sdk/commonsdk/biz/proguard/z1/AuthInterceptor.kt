/*
 * Adds a bearer token header to each request passing through it while the user is logged in, plus
 * fixed channel and version-code headers.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.z1

import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * 这是全局处理请求头的拦截器
 *
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()

        // 添加请求头
        if (UserManager.instance.login) {
            // Login state and token are read on every call, so the header follows the current
            // session rather than the one at client creation.
            builder.addHeader("Authorization", "Bearer " + UserManager.instance.accessToken)
        }

        builder.addHeader("PhoneChannel", "vivo")
        builder.addHeader("AppVersionCode", "1000007")

        return chain.proceed(builder.build())
    }

    private companion object {
        const val TAG = "HttpTokenInterceptor"
    }
}
