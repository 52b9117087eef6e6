/*
 * Each pass builds a new SelectBuilderImpl in the caller's context and awaits its result. True
 * repeats the loop and false ends it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.coroutines

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.coroutineContext

/**
 * 反复执行选择，直到选择结果为 false。
 */
@ExperimentalCoroutinesApi
public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val selected = SelectBuilderImpl<Boolean>(coroutineContext).also(builder).awaitSelection()
    } while (selected)
}
