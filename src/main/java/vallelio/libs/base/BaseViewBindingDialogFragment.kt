/*
 * Base dialog fragment whose view binding is created by reflection from the binding class named as
 * the subclass's generic argument, and whose root becomes the dialog's view.
 */
package vallelio.libs.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fb.mvvm.ui.BaseDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseViewBindingDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    // Binding class comes from the subclass's generic type argument
    private fun getType(): Class<T> {
        // Only the direct superclass is checked, so the binding type must be named by the class
        // that extends this one.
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
     * Set only in createView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun createView(inflater: LayoutInflater, group: ViewGroup?): View {
        // The three-argument inflate with false resolves layout params against group without
        // adding the root to it, leaving attachment to the fragment machinery.
        binding = getType().getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
            .invoke(null, inflater, group, false) as T
        return binding.root
    }
}
