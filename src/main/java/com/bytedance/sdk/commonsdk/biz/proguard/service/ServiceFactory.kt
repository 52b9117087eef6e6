/*
 * Builds java.lang.reflect.Proxy objects over a ConfigStore. The proxy answers Object methods
 * itself. Every other call walks the interceptor array in order until one returns something other
 * than ServiceInterceptor.NEXT, and a call that no interceptor answers throws.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.service

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigStore
import java.lang.reflect.Proxy

/**
 * Makes an interface of getters and setters into an object whose calls [interceptors] answer in
 * turn (interceptor.DefaultServiceInterceptor maps them onto [storage]).
 */
class ServiceFactory(
    private val storage: ConfigStore,
    private val interceptors: Array<out ServiceInterceptor>
) {
    /**
     * Shorthand for a factory with a single interceptor.
     */
    constructor(storage: ConfigStore, interceptor: ServiceInterceptor) : this(storage, arrayOf(interceptor))

    /** Opens the store named after [service]; keep one proxy per interface, as a store caches. */
    fun <T> create(service: Class<T>): T {
        // The interface's fully qualified name is the name of the store.
        storage.openStore(service.name)
        return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) {
                // equals and hashCode go by proxy identity, and toString reads like
                // UserConfig@1b6d3586.
                when (method.name) {
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "${service.simpleName}@${Integer.toHexString(System.identityHashCode(proxy))}"
                }
            } else {
                var result: Any? = ServiceInterceptor.NEXT
                for (interceptor in interceptors) {
                    // Proxy passes null args for a method without parameters, so this substitution
                    // makes interceptors always receive an array.
                    result = interceptor.intercept(service, storage, method, args ?: emptyArray())
                    // Any other value, null included, ends the walk and becomes the call's result.
                    if (result !== ServiceInterceptor.NEXT) break
                }
                // With an empty interceptor array, every call other than an Object method ends
                // here.
                if (result === ServiceInterceptor.NEXT) throw UnsupportedOperationException(method.toString())
                result
            }
        })
    }
}
