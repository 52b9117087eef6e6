/*
 * Base activity that builds its view binding by reflection and pads the root view by the system
 * bar insets. The binding class is read from the subclass's generic argument, its static inflate
 * creates the binding on first access, and setupContentView sets that root as content and installs
 * an insets listener whose four padding values pass through overridable hooks.
 */
package vallelio.libs.base

import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.fb.mvvm.ui.BaseActivity
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingActivity<T : ViewBinding> : BaseActivity() {

    // Binding class comes from the subclass's generic type argument
    private fun getType(): Class<T> {
        // Only the immediate superclass is examined, so the class extending this one must name the
        // binding type itself; a further subclass sees a non-generic superclass and gets the
        // exception.
        val type = when (val superClass = this::class.java.genericSuperclass) {
            is ParameterizedType -> {
                when {
                    superClass.actualTypeArguments.isNotEmpty() -> superClass.actualTypeArguments[0]
                    else -> throw IllegalStateException("Could not get generic type")
                }
            }
            else -> throw IllegalStateException("Could not get generic type")
        }
        @Suppress("UNCHECKED_CAST")
        return type as Class<T>
    }

    val binding: T by lazy {
        // Generated bindings expose a static inflate(LayoutInflater), hence the null receiver; the
        // lazy delegate runs this once, on the first read of binding.
        getType().getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    /**
     * Each hook gets the system bar inset on its side and returns the padding to apply; returning
     * 0 from adjustTopInset, for example, lets content draw under the status bar.
     */
    open fun adjustLeftInset(left: Int): Int {
        return left
    }

    open fun adjustTopInset(top: Int): Int {
        return top
    }

    open fun adjustRightInset(right: Int): Int {
        return right
    }

    open fun adjustBottomInset(bottom: Int): Int {
        return bottom
    }

    override fun setupContentView() {
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).also {
                v.setPadding(
                    adjustLeftInset(it.left),
                    adjustTopInset(it.top),
                    adjustRightInset(it.right),
                    adjustBottomInset(it.bottom)
                )
            }
            // The insets are returned unconsumed, so child views still receive them after the root
            // has applied its padding.
            insets
        }
    }
}
