/*
 * Base fragment that inflates its view binding by reflection, taking the binding class from the
 * subclass's generic argument, and hands its root to the fragment as the view.
 */
package vallelio.libs.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fb.mvvm.ui.BaseFragment
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseFragment() {

    // Binding class comes from the subclass's generic type argument
    private fun getType(): Class<T> {
        // Only the direct superclass is checked, so a subclass of a concrete subclass fails here.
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

    /**
     * Inflated with the fragment's own layoutInflater and no parent; the lazy value is kept, so
     * every createView call returns the same binding root.
     */
    val binding: T by lazy {
        getType().getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as T
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View? {
        return binding.root
    }
}
