package com.bytedance.sdk.commonsdk.biz.proguard.config

/** Storage behind a config proxy of service.ServiceFactory, opened once by name before use. */
interface ConfigStore {
    /** Stores [value] of [type] under [key]; null removes the key. */
    fun put(type: Class<*>, key: String, value: Any?)

    /** The value of [type] stored under [key] ([value] is the default), or null when none is stored. */
    fun get(type: Class<*>, key: String, value: Any?): Any?

    fun openStore(configName: String)
}
