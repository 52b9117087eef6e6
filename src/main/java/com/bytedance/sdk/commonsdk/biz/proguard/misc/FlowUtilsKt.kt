/*
 * Applies a flow transformation only when the condition is true.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.execIf(condition: Boolean, exec: Flow<T>.() -> Flow<T>): Flow<T> =
    if (condition) exec.invoke(this) else this
