/*
 * Wraps a continuation so that code resuming it sees a substitute coroutine context, while results
 * still reach the wrapped one and debug stack walks continue through it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * 将恢复结果直接转交给 [delegate] 的 Continuation，
 * 但对外提供给定的 [context]
 */
class DelegatingContinuation<T>(
        private val delegate: Continuation<T>,
        override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    /**
     * Adds no stack element of its own, so recovered coroutine traces show only the delegate's
     * frames.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    /**
     * The debug frame chain ends here with null when the delegate is not itself a stack frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame
}
