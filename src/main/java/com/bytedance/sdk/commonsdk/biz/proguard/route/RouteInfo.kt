/*
 * Declares route tables that map paths to activities, dialogs and fragments, each route with an
 * optional parameter spec and an optional interceptor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.route

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment

/** A route table, found by FRoute through ServiceLoader (META-INF/services). */
interface RouteInfo {
    /**
     * The defaults return null, so an implementation overrides only the kinds of route it has.
     */
    fun activityRoutes(): List<RouteEntry<Activity>>? = null
    fun dialogRoutes(): List<RouteEntry<RouteDialog>>? = null
    fun fragmentRoutes(): List<RouteEntry<Fragment>>? = null

    /** [path] leads to [targetClass]; [routeInterceptor] may reject the uri and its arguments. */
    data class RouteEntry<T>(
        val path: String,
        val targetClass: Class<out T>,
        val params: RouteParams? = null,
        val routeInterceptor: ((Uri, Bundle?) -> Boolean)? = null
    )

    /** The query parameters a route puts into its Bundle. */
    data class RouteParams(val items: List<Item>) {
        /**
         * Describes one query key: the type its value is put into the Bundle as, a fallback value,
         * and whether it may be missing.
         */
        data class Item(val key: String, val type: Class<out Any>, val defaultValue: Any? = null, val nullable: Boolean = true)
    }
}
