/*
 * Gives fragments two view model providers, both created in onAttach. viewModelProvider is scoped
 * to the host activity and shared with its other fragments, while fragmentViewModelProvider is
 * scoped to this fragment. The loading, hint and error view models come lazily from the activity
 * provider, so touching them before onAttach throws. The default factory is a ViewModelFactory
 * built from the application and a lambda that returns the activity-scoped provider.
 */
package com.fb.mvvm.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.fb.mvvm.ui.viewModel.ErrorViewModel
import com.fb.mvvm.ui.viewModel.HintViewModel
import com.fb.mvvm.ui.viewModel.LoadingViewModel
import com.fb.mvvm.ui.viewModel.ViewModelFactory

open class ViewModelFragment : Fragment() {
    @get:JvmName("viewModelProviderField")
    @set:JvmName("viewModelProviderField")
    lateinit var viewModelProvider: ViewModelProvider

    private lateinit var fragmentViewModelProvider: ViewModelProvider

    /**
     * lazy caches the first lookup, so replacing the provider with setViewModelProvider later does
     * not change these three instances.
     */
    val loadingViewModel by lazy {
        viewModelProvider[LoadingViewModel::class.java]
    }
    val hintViewModel by lazy {
        viewModelProvider[HintViewModel::class.java]
    }
    val errorViewModel by lazy {
        viewModelProvider[ErrorViewModel::class.java]
    }
    /**
     * Built on first use; requireActivity throws if the fragment is not attached at that moment.
     */
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactory(requireActivity().application) { getViewModelProvider() }
    }

    fun showError(errorInfoBean: ErrorInfo) {
        // Looks up the provider on each call, so it follows any provider set later, unlike the
        // cached errorViewModel.
        viewModelProvider[ErrorViewModel::class.java].errors.send(errorInfoBean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelProvider = ViewModelProvider(requireActivity())
        // ViewModelProvider(this) uses defaultViewModelProviderFactory, which builds
        // viewModelFactory here while the activity is already available.
        fragmentViewModelProvider = ViewModelProvider(this)
    }

    override val defaultViewModelProviderFactory get() = viewModelFactory

    /**
     * @return FragmentViewModelProvider，请谨慎使用，避免获取Fragment级的ViewModel，
     * 除非在Fragment内部使用页面级的ViewModel，不然在Fragment内部使用FragmentViewModelProvider还是有区别的
     * 1.通过FragmentViewModelProvider获取的ViewModel跟随Fragment,避免退出Fragment时，需要手动清除页面级的ViewModel缓存,
     * 2.FragmentViewModelProvider获取的ViewModel在ViewModelFragment退出时，会随Fragment自动销毁，
     * 3.ViewModel。Factory创建的ViewModel不用担心其修改会影响同个Activity下的其他Fragment，
     */
    fun getFragmentViewModelProvider() = fragmentViewModelProvider

    fun getViewModelProvider() = viewModelProvider

    fun setFragmentViewModelProvider(fragmentViewModelProvider: ViewModelProvider) {
        this.fragmentViewModelProvider = fragmentViewModelProvider
    }

    fun setViewModelProvider(viewModelProvider: ViewModelProvider) {
        this.viewModelProvider = viewModelProvider
    }

}
