/*
 * Runs a lambda on a given value inside try blocks that catch Exception only, so Errors still
 * propagate. On failure they return null, a fixed default or a lazily built default, and print the
 * stack trace, or they wrap the outcome in a TryExceptionBean. tryFinally always runs its cleanup
 * and rethrows.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.utils

fun <T, R> tryOrNull(who: T, run: (T) -> R): R? {
    return try {
        run(who)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun <T, R> tryOrDefault(who: T, run: (T) -> R, default: R): R {
    return try {
        run(who)
    } catch (e: Exception) {
        e.printStackTrace()
        default
    }
}

fun <T, R> tryOrDefaultLazy(who: T, run: (T) -> R, default: () -> R): R {
    return try {
        run(who)
    } catch (e: Exception) {
        e.printStackTrace()
        default()
    }
}

/**
 * A success can also hold null when R is nullable, so check hasException rather than date.
 */
infix fun <T, R> T.tryCatchResult(run: (T) -> R): TryExceptionBean<R> {
    return try {
        TryExceptionBean(run(this), null)
    } catch (e: Exception) {
        TryExceptionBean(null, e)
    }
}

fun <T, R> T.tryFinally(run: (T) -> R, finallyRun: () -> Unit): R {
    return try {
        run(this)
    } finally {
        finallyRun()
    }
}

/**
 * 执行 run，出现 Exception 时返回 exceptionRun 的结果；
 * fallbackRun 总会执行，其结果不为 null 时覆盖返回值（也会吞掉未处理的异常）。
 */
fun <T, R> T.tryWithFallbacks(
    run: (T) -> R,
    exceptionRun: (Exception) -> R,
    fallbackRun: (() -> R)? = null
): R? {
    try {
        return run(this)
    } catch (e: Exception) {
        return exceptionRun(e)
    } finally {
        fallbackRun?.invoke()?.let { return it }
    }
}
