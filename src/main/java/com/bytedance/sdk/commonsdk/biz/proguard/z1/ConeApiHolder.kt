package com.bytedance.sdk.commonsdk.biz.proguard.z1

import vallelio.app.cone.App
import com.bytedance.sdk.commonsdk.biz.proguard.client.RetrofitHelper

object ConeApiHolder {

    /**
     * Built lazily on first use of api, which needs App.application to be set by then.
     */
    private val lazyApi = lazy {
        RetrofitHelper.createService(
            App.application,
            ConeApi::class.java,
            "https://api.service.example",
            modifier = {
                it.addInterceptor(AuthInterceptor())
                it.addInterceptor(LogInterceptor())
            },
        )
    }

    val api: ConeApi
        get() = lazyApi.value
}
