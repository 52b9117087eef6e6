/*
 * Tracks the app's live activities, whether any activity is started, and app-level start/stop
 * listeners from one singleton. Once initialize registers ActivityLifecycleDispatcher with the
 * Application and this object with ProcessLifecycleOwner, each activity event adds or prunes weak
 * references in activities, adjusts startedCount and forwards to every bound callback whose class
 * equals the activity's runtime class. Process ON_STOP and ON_RESUME events reach AppStateListener
 * instances held weakly, so collected listeners are skipped rather than kept alive. The dispatcher
 * and the public methods share these collections; only add and remove lock appStateListeners.
 */
package com.fb.mvvm.ui.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import java.lang.ref.WeakReference

/**
 * Activity management utility
 */
object ActivityUtil : LifecycleObserver {

    private const val TAG = "ActivityUtil"

    /**
     * Weak references keep tracking from holding activities in memory; cleared entries are pruned
     * in onActivityDestroyed.
     */
    private val activities = ArrayList<WeakReference<Activity>>()
    /**
     * Keyed by the activity passed to bindActivityCallbacks, but dispatch matches on the stored
     * clazz, so one entry forwards events for every instance of that class until its key activity
     * is destroyed.
     */
    private val activityBeans = HashMap<Activity, DelayGetActivityBean>()
    /**
     * Held weakly; removal compares referents with equals.
     */
    private val appStateListeners = ArrayList<WeakReference<AppStateListener>>()

    /**
     * Starts false, so listeners get onStart only on a resume that follows a stop, never on the
     * first resume after launch.
     */
    private var wasStopped = false
    /**
     * Counts activities between onActivityStarted and onActivityStopped; going from 0 to 1 sets
     * appForeground and returning to 0 clears it.
     */
    private var startedCount = 0

    var appForeground = false
        private set

    /**
     * Adding the same listener twice stores two references, so it is then notified twice per
     * event.
     */
    fun addAppStateListener(appStateEvent: AppStateListener) {
        synchronized(appStateListeners) {
            appStateListeners.add(WeakReference(appStateEvent))
        }
    }

    fun removeAppStateListener(appStateEvent: AppStateListener) {
        synchronized(appStateListeners) {
            // If nothing matches, find yields null and remove(null) leaves the list unchanged,
            // since no stored element is null.
            val weak = appStateListeners.find {
                it.get() == appStateEvent
            }
            appStateListeners.remove(weak)
        }
    }

    /**
     * Binding again with the same activity replaces its previous pair; the activity only decides
     * when the binding is dropped.
     */
    fun bindActivityCallbacks(
        activity: Activity,
        clazz: Class<out Activity?>,
        callBack: Application.ActivityLifecycleCallbacks
    ) {
        activityBeans[activity] = DelayGetActivityBean(clazz, callBack)
    }

    /**
     * Finishes each still-reachable activity, then empties the list at once instead of waiting for
     * onActivityDestroyed.
     */
    fun finishAllActivities() {
        for (activityRef in activities) {
            val activity = activityRef.get() ?: continue
            activity.finish()
        }
        activities.clear()
    }

    /**
     * Returns a copy, so later lifecycle changes don't alter what the caller holds.
     */
    fun getAliveActivities(): List<Activity> {
        val activities = mutableListOf<Activity>()
        for (i in ActivityUtil.activities) {
            val activity = i.get() ?: continue
            activities.add(activity)
        }
        return activities.toList()
    }

    private val lifecycleCallbacks = ActivityLifecycleDispatcher()

    /**
     * You need to call this method in the initialization method of the application
     */
    fun initialize(application: Application) {
        // Activity lifecycle callback registration
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        // Listening to the background of the application
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * The application starts
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        // Example: launch then ON_RESUME delivers nothing; ON_STOP then ON_RESUME delivers onStop
        // then onStart.
        for (i in appStateListeners) {
            if (wasStopped) {
                i.get()?.onStart()
            }
        }
        wasStopped = false
    }

    /**
     * The application is in the background
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        wasStopped = true
        // Collected references are skipped here but stay in the list.
        for (i in appStateListeners) {
            i.get()?.onStop()
        }
    }

    /**
     * App state callback
     */
    interface AppStateListener {
        /**
         * Application startup
         */
        fun onStart()
        /**
         * Application moved to the background
         */
        fun onStop()
    }

    /**
     * Activity bean
     */
    data class DelayGetActivityBean(val clazz: Class<out Activity?>, val callBack: Application.ActivityLifecycleCallbacks)

    /**
     * Distribution of multiple lifecycle listening callbacks
     */
    private class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {
        /**
         * Matching uses the exact runtime class, so a subclass of a bound clazz receives nothing.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Logger.log(TAG, "onActivityCreated: ${activity.javaClass.simpleName}")
            activities.add(WeakReference(activity))
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityCreated(activity, savedInstanceState)
                }
            }
        }
        override fun onActivityDestroyed(activity: Activity) {
            Logger.log(TAG, "onActivityDestroyed: ${activity.javaClass.simpleName}")
            // Also drops references already cleared by garbage collection, keeping the list from
            // growing.
            val needRemoves = activities.filter { it.get() == null || it.get() == activity }
            activities.removeAll(needRemoves)
            // Reclaim resources
            val key = activity.intent.getLongExtra("com.fb.mvvm.ui.util.ActivityUtil.extraArray", Long.MIN_VALUE)
            if (key != Long.MIN_VALUE) {
                ActivityUtil2.pendingResults.remove(key)
            }
            // Forwarding happens before the binding is removed, so the bound activity's own
            // callback still receives onActivityDestroyed.
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityDestroyed(activity)
                }
            }
            activityBeans.remove(activity)
        }
        override fun onActivityPaused(activity: Activity) {
            Logger.log(TAG, "onActivityPaused: ${activity.javaClass.simpleName}")
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityPaused(activity)
                }
            }
        }
        override fun onActivityResumed(activity: Activity) {
            Logger.log(TAG, "onActivityResumed: ${activity.javaClass.simpleName}")
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityResumed(activity)
                }
            }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Logger.log(TAG, "onActivitySaveInstanceState: ${activity.javaClass.simpleName}")
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivitySaveInstanceState(activity, outState)
                }
            }
        }
        override fun onActivityStarted(activity: Activity) {
            Logger.log(TAG, "onActivityStarted: ${activity.javaClass.simpleName}")
            // Example: A starts (1, foreground), B starts (2), A stops (1), B stops (0,
            // background).
            startedCount += 1
            if (startedCount == 1) {
                appForeground = true
            }
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityStarted(activity)
                }
            }
        }
        override fun onActivityStopped(activity: Activity) {
            Logger.log(TAG, "onActivityStopped: ${activity.javaClass.simpleName}")
            startedCount -= 1
            if (startedCount == 0) {
                appForeground = false
            }
            for (entry in activityBeans) {
                if (entry.value.clazz == activity.javaClass) {
                    entry.value.callBack.onActivityStopped(activity)
                }
            }
        }
    }
}
