/*
 * Builds one DJConfig lazily, on the first getConfig call, through a ServiceFactory with an
 * MMKV-backed store and one default interceptor, then keeps returning that same instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import vallelio.app.cone.csj.DJConfig
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore

/**
 * Kotlin's lazy is synchronized by default, so concurrent first callers still trigger only one
 * create call.
 */
private val configLazy: Lazy<DJConfig> = lazy {
    ServiceFactory(
        storage = MmkvConfigStore(),
        interceptors = arrayOf<ServiceInterceptor>(DefaultServiceInterceptor())
    ).create(DJConfig::class.java)
}

fun getConfig(): DJConfig = configLazy.value
