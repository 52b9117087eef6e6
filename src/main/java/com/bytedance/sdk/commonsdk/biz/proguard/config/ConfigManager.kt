/*
 * Gives the app's FunctionConfig settings through one AppConfig holder. All three accessors return
 * the same proxy, and AppConfig builds a new proxy, over a new MmkvConfigStore and
 * DefaultServiceInterceptor, whenever App.application is a different instance from the one it was
 * built for.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config

import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory
import vallelio.app.cone.App
import vallelio.app.cone.FunctionConfig

/** The app's settings: the FunctionConfig proxy over MMKV, under the three accessors callers use. */
object ConfigManager {
    private val config = AppConfig(FunctionConfig::class.java)

    @JvmStatic
    fun getConfig(): FunctionConfig = config.get()

    @JvmStatic
    fun getInstance(): FunctionConfig = getConfig()

    @JvmStatic
    fun instance(): FunctionConfig = getConfig()
}

/**
 * A config proxy over MMKV, made on first use for the running App (each Robolectric test has a new
 * App, so its own proxy).
 */
internal class AppConfig<T>(private val service: Class<T>) {
    private var app: App? = null
    private var config: T? = null

    /**
     * Synchronized so that concurrent first callers share one proxy instead of each building their
     * own.
     */
    @Synchronized
    fun get(): T {
        if (app !== App.application) {
            config = ServiceFactory(MmkvConfigStore(), DefaultServiceInterceptor()).create(service)
            app = App.application
        }
        return config!!
    }
}
