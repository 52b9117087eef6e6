package com.bytedance.sdk.commonsdk.biz.proguard.config

import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory
import vallelio.app.cone.App
import vallelio.app.cone.UserConfig

/** The signed-in user's state: the UserConfig proxy over MMKV, under the accessors callers use. */
object UserManager {
    private var app: App? = null
    private lateinit var config: UserConfig

    /** Made on first use for the running App (each Robolectric test has a new App, so its own proxy). */
    @JvmStatic
    @Synchronized
    fun get(): UserConfig {
        if (app !== App.application) {
            config = ServiceFactory(MmkvConfigStore(), DefaultServiceInterceptor()).create(UserConfig::class.java)
            app = App.application
        }
        return config
    }

    @JvmStatic
    fun getInstance(): UserConfig = get()

    @JvmStatic
    fun getUserInfo(): UserConfig = get()

    val instance: UserConfig
        @JvmName("instance") get() = get()

    val userConfig: UserConfig get() = get()
}
