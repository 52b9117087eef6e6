package com.bytedance.sdk.commonsdk.biz.proguard.z1

import vallelio.app.cone.App
import com.bytedance.sdk.commonsdk.biz.proguard.client.RetrofitHelper

object ConeApiHolder {

    /** The system property that points the app at another server (README: "The server"). */
    const val BASE_URL_PROPERTY = "cone.api.baseUrl"

    /**
     * The one place the server's address is set: the system property when given, else the
     * production server.
     */
    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY) ?: "https://api.service.example"

    /**
     * Built lazily on first use of api, which needs App.application to be set by then.
     */
    private val lazyApi = lazy {
        RetrofitHelper.createService(
            App.application,
            ConeApi::class.java,
            baseUrl,
            httpProcess = {
                it.addInterceptor(AuthInterceptor())
                it.addInterceptor(LogInterceptor())
            },
        )
    }

    val api: ConeApi
        get() = lazyApi.value
}
