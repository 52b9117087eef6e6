/*
 * Turns route URLs into activity, dialog or fragment targets registered by RouteInfo providers
 * that ServiceLoader finds. A URL is parsed, and its path is matched against lazily built tables,
 * with the first match winning. The matched entry's declared params are read from the query string
 * into a Bundle, and its optional interceptor may then reject the result. The resulting
 * FinalTarget becomes either a dialog or fragment instance carrying those arguments, or an Intent
 * carrying them as extras. An unmatched path throws RouteNotFoundException, and bad arguments or a
 * rejection throw RouteException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.ServiceLoader

object FRoute {

    const val TAG = "FRoute"

    // Route tables registered through ServiceLoader
    private val routeInfos: List<RouteInfo> = ServiceLoader.load(RouteInfo::class.java).toList()

    /**
     * The bundle is null when the route declares no params or when none of its params produced a
     * value.
     */
    data class FinalTarget<T>(
        val target: Class<out T>,
        val bundle: Bundle?
    )

    /**
     * Flattens every provider's activity routes into one list in ServiceLoader order, built once
     * on first use and skipping providers that return null. Because lookups take the first match,
     * an earlier provider's entry shadows a later one with the same path.
     */
    private val activityRouteInfoList: ArrayList<RouteInfo.RouteEntry<Activity>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val result = arrayListOf<RouteInfo.RouteEntry<Activity>>()
        val list = mutableListOf<List<RouteInfo.RouteEntry<Activity>>>()
        routeInfos.forEach { item ->
            item.activityRoutes()?.let {
                list.add(it)
            }
        }
        list.forEach {
            result.addAll(it)
        }
        result
    }

    /**
     * Same flattening and ordering as the activity table, applied to dialog routes.
     */
    private val dialogRouteInfoList: ArrayList<RouteInfo.RouteEntry<RouteDialog>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val result = arrayListOf<RouteInfo.RouteEntry<RouteDialog>>()
        val list = mutableListOf<List<RouteInfo.RouteEntry<RouteDialog>>>()
        routeInfos.forEach { item ->
            item.dialogRoutes()?.let {
                list.add(it)
            }
        }
        list.forEach {
            result.addAll(it)
        }
        result
    }

    /**
     * Same flattening and ordering as the activity table, applied to fragment routes.
     */
    private val fragmentRouteInfoList: ArrayList<RouteInfo.RouteEntry<Fragment>> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val result = arrayListOf<RouteInfo.RouteEntry<Fragment>>()
        val list = mutableListOf<List<RouteInfo.RouteEntry<Fragment>>>()
        routeInfos.forEach { item ->
            item.fragmentRoutes()?.let {
                list.add(it)
            }
        }
        list.forEach {
            result.addAll(it)
        }
        result
    }

    /**
     * Lookup and argument errors from findDialog surface here before any dialog is created.
     */
    fun createDialog(routeUrl: String): RouteDialog {
        return findDialog(routeUrl).newDialogInstance()
    }

    fun createFragment(routeUrl: String): Fragment {
        return findFragment(routeUrl).newFragmentInstance()
    }

    /**
     * Arguments are parsed first, so the interceptor sees the final bundle, which is null when no
     * params are declared or none yielded a value.
     */
    fun <T> RouteInfo.RouteEntry<T>.resolveTarget(uri: Uri): FinalTarget<T> {
        val bundle = this.params?.let {
            buildArguments(uri, it)
        }
        // The route's interceptor may reject the resolved arguments
        val interceptor = this.routeInterceptor
        // An interceptor returning false aborts resolution, and no target is returned.
        if (interceptor != null && !interceptor(uri, bundle)) {
            throw RouteException("uri = $uri, ${this.targetClass.name} routeInterceptor Failed")
        }
        return FinalTarget(
            this.targetClass,
            bundle
        )
    }

    fun findActivity(routeUrl: String): FinalTarget<Activity> {
        val uri = Uri.parse(routeUrl)
        val findResult = activityRouteInfoList.firstOrNull { uri.path == it.path }
        if (findResult != null) {
            return findResult.resolveTarget(uri)
        }
        throw RouteNotFoundException("not find $routeUrl activity")
    }

    fun findDialog(routeUrl: String): FinalTarget<RouteDialog> {
        val uri = Uri.parse(routeUrl)
        val route = dialogRouteInfoList.firstOrNull { uri.path == it.path }
        if (route != null) {
            return route.resolveTarget(uri)
        }
        throw RouteNotFoundException("not find $routeUrl dialog")
    }

    fun findFragment(routeUrl: String): FinalTarget<Fragment> {
        val uri = Uri.parse(routeUrl)
        val route = fragmentRouteInfoList.firstOrNull { uri.path == it.path }
        if (route != null) {
            return route.resolveTarget(uri)
        }
        throw RouteNotFoundException("not find $routeUrl fragment")
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor, and arguments are set only
     * when the bundle is non-null.
     */
    fun FinalTarget<RouteDialog>.newDialogInstance(): RouteDialog {
        val routeDialog: RouteDialog =
            target.newInstance()
        bundle?.let {
            routeDialog.setArguments(it)
        }
        return routeDialog
    }

    fun FinalTarget<Fragment>.newFragmentInstance(): Fragment {
        val fragment: Fragment =
            target.newInstance()
        bundle?.let {
            fragment.arguments = it
        }
        return fragment
    }

    /**
     * Builds an explicit Intent for the target class and copies the parsed bundle into it as
     * extras.
     */
    fun FinalTarget<Activity>.buildIntent(context: Context): Intent {
        return Intent(context, target).also {
            bundle?.let { result ->
                it.putExtras(result)
            }
        }
    }

    /**
     * Creates the Bundle only when the first param yields a value. For an Int param "id" that is
     * non-nullable with no default, "?id=5" gives id=5, while a URL without id throws "id not
     * null".
     */
    private fun buildArguments(uri: Uri, params: RouteInfo.RouteParams): Bundle? {
        var arguments: Bundle? = null
        params.items.forEach {
            val result = uri.getQueryParameter(it.key)
            if (result == null && it.defaultValue == null) {
                if (!it.nullable) {
                    throw RouteException("${it.key} not null")
                }
                // A nullable param with neither a value nor a default is simply left out.
                return@forEach
            }
            if (arguments == null) {
                arguments = Bundle()
            }
            appendArgument(it.key, result, it.defaultValue, it.type, arguments!!)
        }
        return arguments
    }

    // The query value wins; otherwise the declared default is used as is
    private fun appendArgument(key: String, value: String?, defaultValue: Any?, type: Class<out Any>, bundle: Bundle) {
        // Parse failures, such as "abc" for an Int, and defaults of the wrong type are both
        // rethrown as RouteException. A type other than the five listed, each the Kotlin class
        // such as Int::class.java, adds nothing to the bundle.
        try {
            when (type) {
                String::class.java -> {
                    bundle.putString(key, if (value != null) value else defaultValue as String)
                }

                Int::class.java -> {
                    bundle.putInt(key, if (value != null) value.toInt() else defaultValue as Int)
                }

                Float::class.java -> {
                    bundle.putFloat(key, if (value != null) value.toFloat() else defaultValue as Float)
                }

                Boolean::class.java -> {
                    // toBoolean never throws: "TRUE" gives true, and any other text, such as "1",
                    // gives false.
                    bundle.putBoolean(key, if (value != null) value.toBoolean() else defaultValue as Boolean)
                }

                Double::class.java -> {
                    bundle.putDouble(key, if (value != null) value.toDouble() else defaultValue as Double)
                }
            }
        } catch (e: Exception) {
            throw RouteException("key is $key,type is $type, value is $value throw ${e.message}")
        }
    }
}
