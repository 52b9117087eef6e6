/*
 * getOrSetLocal stores the supplier's value when a ThreadLocal is empty, and startThread builds a
 * Thread around the block, configures it, then optionally starts it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.concurrent

inline fun <T> ThreadLocal<T>.getOrSetLocal(default: () -> T): T {
    return get() ?: default().let {
        set(it)
        it
    }
}

fun startThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    if (daemon) thread.isDaemon = true
    // Only positive priorities are applied; the default -1 keeps the inherited priority.
    if (priority > 0) thread.priority = priority
    name?.let { thread.name = it }
    loader?.let { thread.contextClassLoader = it }
    if (start) thread.start()
    return thread
}
