/*
 * Starts activities from a FragmentActivity, a Fragment or a FragmentManager by class, by ready
 * Intent or by route URL, and can hand an in-memory object to the started activity and receive a
 * result back. Every public entry ends in the private Intent-based startActivity. That function
 * moves to the main thread and parks any data object in the process-wide pendingResults map under
 * a fresh long id, stored in the Intent extra. It then starts the activity directly, or through a
 * tagged StartActivityFragment when a result callback is given. The started activity reads its
 * argument with getPendingFromActivity, and result callbacks take the returned object out of the
 * map using the id in the result Intent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.route.FRoute
import com.fb.mvvm.ui.util.StartActivityFragment

/**
 * Tag used to find the result-receiving fragment, so an existing one in a manager is reused
 * instead of being added again.
 */
const val FRAGMENT_TAG_KEY = "com.fb.mvvm.ui.util.ActivityUtil.fragmentTag"
/**
 * Intent extra holding the long id of a pendingResults entry, both for the argument sent in and
 * the object sent back.
 */
const val EXTRA_ARRAY_KEY = "com.fb.mvvm.ui.util.ActivityUtil.extraArray"

/**
 * Last id handed out; the first call returns Long.MIN_VALUE+2, so no id equals the MIN_VALUE
 * default read back from an Intent.
 */
private var requestCounter = Long.MIN_VALUE+1
/**
 * Objects are kept by reference rather than written into the Intent, so they need not be
 * Parcelable but live only as long as this process.
 */
private val pendingResults = android.util.LongSparseArray<Any?>()
internal fun getPendingResults() = pendingResults
/**
 * Example: with the counter at Long.MAX_VALUE-4 the next id is MAX_VALUE-3; the call after that
 * reaches MAX_VALUE-2, resets, and returns MIN_VALUE+1.
 */
internal fun putPendingResult(value: Any): Long {
    requestCounter++
    // 计数接近上限时回绕，Long.MIN_VALUE 保留作“无参数”标记
    if (requestCounter > Long.MAX_VALUE-3) {
        requestCounter = Long.MIN_VALUE+1
    }
    pendingResults.put(requestCounter, value)
    return requestCounter
}

/**
 * 被启动的 activity 读取启动时传入的参数（不从缓存中移除）。
 * ```
 * val data: Foo? = getPendingFromActivity<Foo>()
 * ```
 */
fun <T> Activity.getPendingFromActivity(): T? =
    intent.peekPendingFromIntent<T>()

/**
 * Leaves the entry in the map, so repeated reads return the same object; the cast is unchecked, so
 * a wrong T fails where the value is used.
 */
private fun <T> Intent.peekPendingFromIntent(): T? {
    val id = getLongExtra(EXTRA_ARRAY_KEY, Long.MIN_VALUE)
    if (id == Long.MIN_VALUE) {
        return null
    }
    val pending = pendingResults[id]
    return pending as T?
}

/**
 * Removes the entry, so each id yields its object once and a second take returns null.
 */
private fun <T> Intent.takePendingFromIntent(): T? {
    val id = getLongExtra(EXTRA_ARRAY_KEY, Long.MIN_VALUE)
    if (id == Long.MIN_VALUE) {
        return null
    }
    val pending = pendingResults[id]
    pendingResults.remove(id)
    return pending as T?
}

/** The Intent of the activity routed at [url], or null (nothing is started) if it can't be found or built. */
private fun routeIntent(url: String, context: Context): Intent? =
    tryOrNull(url) { with(FRoute) { findActivity(it).buildIntent(context) } }

/**
 * The callback runs only for RESULT_OK with a non-null result Intent; it gets null when that
 * Intent carries no registered id.
 */
fun <T> FragmentActivity.startActivityForResult(
    clazz: Class<out Activity?>,
    data: Any? = null,
    activityResult: (T?) -> Unit
) {
    startActivity(
        clazz,
        data,
        ActivityResultCallback { resultCode, resultData ->
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                activityResult.invoke(resultData.takePendingFromIntent<T>())
            }
        },
        this,
        supportFragmentManager
    )
}

/**
 * context!! throws if the fragment is not attached; the result fragment is hosted in the child
 * fragment manager.
 */
fun <T> Fragment.startActivityForResult(
    clazz: Class<out Activity?>,
    data: Any? = null,
    activityResult: (T?) -> Unit
) {
    startActivity(
        clazz,
        data,
        ActivityResultCallback { resultCode, resultData ->
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                activityResult.invoke(resultData.takePendingFromIntent<T>())
            }
        },
        context!!,
        childFragmentManager
    )
}

/**
 * If the route cannot be resolved, nothing starts and activityResult is never called.
 */
fun <T> FragmentActivity.startActivityForResultByUrl(
    urlPath: String,
    activityResult: (T?) -> Unit
) {
    val intent = routeIntent(urlPath, this)
    if (intent != null) {
        startActivity(
            intent,
            null,
            ActivityResultCallback { resultCode, resultData ->
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    activityResult.invoke(resultData.takePendingFromIntent<T>())
                }
            },
            this,
            supportFragmentManager
        )
    }
}

fun <T> Fragment.startActivityForResultByUrl(
    urlPath: String,
    activityResult: (T?) -> Unit
) {
    val intent = routeIntent(urlPath, requireContext())
    if (intent != null) {
        startActivity(
            intent,
            null,
            ActivityResultCallback { resultCode, resultData ->
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    activityResult.invoke(resultData.takePendingFromIntent<T>())
                }
            },
            context!!,
            childFragmentManager
        )
    }
}

fun FragmentActivity.startActivity(
    clazz: Class<out Activity?>,
    data: Any? = null,
    resultListener: ActivityResultCallback? = null
) {
    startActivity(clazz, data, resultListener, this, supportFragmentManager)
}

fun Fragment.startActivity(
    clazz: Class<out Activity?>, data: Any? = null, resultListener: ActivityResultCallback? = null
) {
    startActivity(clazz, data, resultListener, context!!, childFragmentManager)
}

/**
 * Logs the URL before resolving it, so failed routes are logged too.
 */
fun FragmentActivity.startActivityByUrl(urlPath: String, resultListener: ActivityResultCallback? = null) {
    Logger.log("ActivityUtil", "startActivity: $urlPath")
    val intent = routeIntent(urlPath, this)
    if (intent != null) {
        startActivity(intent, null, resultListener, this, supportFragmentManager)
    }
}

fun Fragment.startActivityByUrl(urlPath: String, resultListener: ActivityResultCallback? = null) {
    Logger.log("ActivityUtil", "startActivity: $urlPath")
    val intent = routeIntent(urlPath, requireContext())
    if (intent != null) {
        startActivity(intent, null, resultListener, context!!, childFragmentManager)
    }
}

fun FragmentActivity.startActivity(intent: Intent, resultListener: ActivityResultCallback? = null) {
    startActivity(intent, null, resultListener, this, supportFragmentManager)
}

fun FragmentActivity.startActivityWithData(
    intent: Intent,
    data: Any? = null,
    resultListener: ActivityResultCallback? = null
) {
    startActivity(intent, data, resultListener, this, supportFragmentManager)
}

fun Fragment.startActivityWithData(
    intent: Intent,
    data: Any? = null,
    resultListener: ActivityResultCallback? = null
) {
    startActivity(intent, data, resultListener, context!!, childFragmentManager)
}

/**
 * The receiver manager hosts the result fragment, and context builds the Intent and starts it when
 * no listener is given.
 */
fun FragmentManager.startActivity(
    context: Context,
    clazz: Class<out Activity?>,
    data: Any? = null,
    resultListener: ActivityResultCallback? = null
) {
    startActivity(clazz, data, resultListener, context, this)
}

private fun startActivity(
    clazz: Class<out Activity?>,
    data: Any?,
    resultListener: ActivityResultCallback?,
    context: Context,
    manager: FragmentManager
) {
    startActivity(Intent(context, clazz), data, resultListener, context, manager)
}

private fun startActivity(
    intent: Intent,
    data: Any?,
    resultListener: ActivityResultCallback?,
    context: Context,
    manager: FragmentManager
) {
    // 非主线程调用时切回主线程再启动
    if (Looper.myLooper() != Looper.getMainLooper()) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            startActivity(intent, data, resultListener, context, manager)
        }
        // The caller returns before the activity starts; the posted call re-enters this function
        // on the main thread, so data is stored only once, there.
        return
    }

    if (data != null) {
        // Stored after the thread check, so pendingResults is only written on the main thread.
        intent.putExtra(EXTRA_ARRAY_KEY, putPendingResult(data))
    }

    if (resultListener != null) {
        // 借助无界面的 StartActivityFragment 接收结果回调
        val fragment = (manager.findFragmentByTag(FRAGMENT_TAG_KEY)
            ?: StartActivityFragment().apply {
                // commitNow adds the fragment synchronously, so it is attached before
                // startActivityForResult below; AllowingStateLoss lets this run after the host
                // saved its state.
                manager.beginTransaction().add(this, FRAGMENT_TAG_KEY).commitNowAllowingStateLoss()
            }) as StartActivityFragment
        fragment.startActivityForResult(intent, resultListener)
    } else {
        context.startActivity(intent)
    }
}

/** The helpers above for callers that pass the Activity or Fragment as the first argument. */
object ActivityUtil2 {
    /**
     * The same shared map the extension functions use.
     */
    val pendingResults get() = getPendingResults()

    @JvmStatic
    fun <T> getPendingFromActivity(activity: Activity): T? = activity.getPendingFromActivity()

    @JvmStatic
    fun startActivity(activity: FragmentActivity, cls: Class<out Activity?>, data: Any? = null) =
        activity.startActivity(cls, data)

    /**
     * Makes exactly the same call as startActivity.
     */
    @JvmStatic
    fun startActivityWithData(activity: FragmentActivity, cls: Class<out Activity?>, data: Any?) =
        activity.startActivity(cls, data)

    /**
     * With the default callback the result is taken out of the map and dropped.
     */
    @JvmStatic
    fun startActivityForResult(
        activity: FragmentActivity, cls: Class<out Activity?>, data: Any? = null, activityResult: (Any?) -> Unit = {}
    ) = activity.startActivityForResult(cls, data, activityResult)

    @JvmStatic
    fun startActivityForResult(
        fragment: Fragment, cls: Class<out Activity?>, data: Any? = null, activityResult: (Any?) -> Unit = {}
    ) = fragment.startActivityForResult(cls, data, activityResult)

    /**
     * Goes to the Fragment overload with no data and a do-nothing callback.
     */
    inline fun <reified A : Activity> startActivityForResult(fragment: Fragment) =
        startActivityForResult(fragment, A::class.java)
}
