/*
 * Builds one shared Gson once, with the enum-property and dynamic-data adapter factories
 * registered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.platform

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {

    /**
     * The gson instance.
     */
    val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(EnumPropertyAdapterFactory())
            .registerTypeAdapterFactory(DynamicDataAdapterFactory())
            .create()
}
