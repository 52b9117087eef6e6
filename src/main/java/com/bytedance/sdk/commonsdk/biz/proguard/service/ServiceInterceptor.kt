/*
 * States the contract that each step of a ServiceFactory proxy's call chain fulfils.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.service

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigStore
import java.lang.reflect.Method

/** A step that answers the calls on a proxy made by [ServiceFactory]. */
interface ServiceInterceptor {
    /**
     * Returns the result of [method] called with [args] on the proxy of [service] over [store], or
     * [NEXT] to leave the call to the next interceptor.
     */
    fun intercept(service: Class<*>, store: ConfigStore, method: Method, args: Array<out Any?>): Any?

    companion object {
        // A private object compared by identity, so null and any stored value remain usable as
        // real answers.
        @JvmField
        val NEXT = Any()
    }
}
