/*
 * Turns a plain Kotlin function into an androidx Observer and passes each onChanged value to it.
 * functionDelegate returns that function, and equals and hashCode use only that function, so two
 * wrappers around the same function object compare equal.
 */
package vallelio.app.cone.ui.skits

import androidx.lifecycle.Observer
import com.bytedance.sdk.commonsdk.biz.proguard.hj.b0
import com.bytedance.sdk.commonsdk.biz.proguard.ii.u

class FunctionObserver<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, b0 {

    override val functionDelegate: u<*>
        get() = function

    override fun onChanged(value: T) {
        this.function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }
        if (other !is b0) {
            return false
        }
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
