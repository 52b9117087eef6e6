/*
 * Adapts a Kotlin function into a LiveData Observer: onChanged passes each value straight to the
 * function, and equality follows the wrapped function.
 */
package vallelio.app.cone.ui.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.Function

/**
 * Kotlin函数实现LiveData扩展的Observer接口
 */
class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers of the same function object compare equal, with hash codes to match.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
