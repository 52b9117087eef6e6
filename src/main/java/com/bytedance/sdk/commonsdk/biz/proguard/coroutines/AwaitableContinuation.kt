/*
 * Runs a selection for a caller's continuation. If the wrapped continuation has already completed,
 * await returns continuation.z() at once. Otherwise await launches a coroutine in the same context
 * that runs awaitSelection and passes either the value or the thrown exception through
 * ContinuationResumer, then returns continuation.z().
 */
package com.bytedance.sdk.commonsdk.biz.proguard.coroutines

import kotlin.PublishedApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * 在当前上下文中执行选择，并把结果交给内部的 Continuation，结果通过 [await] 取得。
 */
@PublishedApi
class AwaitableContinuation<R>(continuation: Continuation<R>) : ContinuationBase<R>(continuation.context) {
    private val continuation: kotlinx.coroutines.c<R> = kotlinx.coroutines.c(continuation.intercepted(), 1)

    @PublishedApi
    fun resumeWithException(e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    @PublishedApi
    fun await(): Any? {
        if (continuation.isCompleted) {
            return continuation.z()
        }
        // UNDISPATCHED runs the coroutine on the calling thread until its first suspension. So a
        // selection that finishes without suspending has already handed over its result before the
        // return below runs.
        CoroutineScope(context).launch(start = CoroutineStart.UNDISPATCHED) {
            val result = try {
                this@AwaitableContinuation.awaitSelection()
            } catch (e: Throwable) {
                ContinuationResumer.resumeWithException(continuation, e)
                return@launch
            }
            ContinuationResumer.resume(continuation, result)
        }
        return continuation.z()
    }
}
