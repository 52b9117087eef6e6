package com.bytedance.sdk.commonsdk.biz.proguard.config

import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory
import vallelio.app.cone.App
import vallelio.app.cone.FunctionConfig

/** The app's settings: the FunctionConfig proxy over MMKV, under the three accessors callers use. */
object ConfigManager {
    private var app: App? = null
    private lateinit var config: FunctionConfig

    /** Made on first use for the running App (each Robolectric test has a new App, so its own proxy). */
    @JvmStatic
    @Synchronized
    fun getConfig(): FunctionConfig {
        if (app !== App.application) {
            config = ServiceFactory(MmkvConfigStore(), DefaultServiceInterceptor()).create(FunctionConfig::class.java)
            app = App.application
        }
        return config
    }

    @JvmStatic
    fun getInstance(): FunctionConfig = getConfig()

    @JvmStatic
    fun instance(): FunctionConfig = getConfig()
}
