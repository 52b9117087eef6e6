/*
 * Creates each requested view model by reflection, then walks its class chain and sets every
 * @ViewModelField field to the instance that provider() returns for that field's type.
 * AndroidViewModel subclasses are built through their (Application) constructor, all others
 * through a no-argument one.
 */
package com.fb.mvvm.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.annotation.ViewModelField

/**
 * Creates view models (AndroidViewModels with [application]) and fills their @ViewModelField fields
 * with the view models of those types from [provider], the screen's activity-scoped provider, so a
 * BaseViewModel's loading, errorInfo and hint reach the activity's observers.
 */
class ViewModelFactory(
    private val application: Application,
    private val provider: () -> ViewModelProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = if (AndroidViewModel::class.java.isAssignableFrom(modelClass)) {
            modelClass.getConstructor(Application::class.java).newInstance(application)
        } else {
            modelClass.getDeclaredConstructor().newInstance()
        }
        var type: Class<*>? = modelClass
        // getDeclaredFields lists only a class's own fields, so the loop climbs the superclasses
        // to reach annotated fields declared in base classes. It stops at ViewModel itself.
        while (type != null && type != ViewModel::class.java) {
            for (field in type.declaredFields) {
                if (field.isAnnotationPresent(ViewModelField::class.java)) {
                    // The annotated fields may be private; without this call, set throws
                    // IllegalAccessException.
                    field.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    field.set(viewModel, provider()[field.type as Class<ViewModel>])
                }
            }
            type = type.superclass
        }
        return viewModel
    }
}
