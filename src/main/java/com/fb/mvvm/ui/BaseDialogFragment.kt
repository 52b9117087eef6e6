/*
 * Shares the host activity's view models and builds its view once per fragment instance. onAttach
 * creates an activity-scoped provider, used for the loading, hint and error view models and by the
 * default factory, plus a fragment-scoped one. The first onCreateView calls createView, initView
 * and observeViewModel, and later calls reuse the same root view. The first onResume calls
 * initData. A RouteDialog listener is told when the dialog is shown and when it is dismissed.
 */
package com.fb.mvvm.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorHandler
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.route.RouteDialog
import com.bytedance.sdk.commonsdk.biz.proguard.utils.tryNull
import com.fb.mvvm.ui.viewModel.ErrorViewModel
import com.fb.mvvm.ui.viewModel.HintViewModel
import com.fb.mvvm.ui.viewModel.LoadingViewModel
import com.fb.mvvm.ui.viewModel.ViewModelFactory

abstract class BaseDialogFragment : DialogFragment(),
    ErrorHandler, RouteDialog {
    private var listener: RouteDialog.DialogListener? = null

    override fun getListener(): RouteDialog.DialogListener? {
        return listener
    }

    fun setRouteArguments(bundle: Bundle?) {}

    override fun dismiss() {
        // Allowing state loss lets dismiss run even after the host has saved its state. The
        // listener is notified after the dismissal is requested.
        super.dismissAllowingStateLoss()
        getListener()?.onDismiss()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onError(errorInfoBean: ErrorInfo) {
        // Errors are emitted to the activity-scoped ErrorViewModel, which a BaseActivity host
        // observes and passes to its own onError.
        viewModelProvider.get(ErrorViewModel::class.java).errors.emit(errorInfoBean)
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    lateinit var rootView: View
    var needsViewCreate = true
    var pendingFirstResume = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val act = requireActivity()
        viewModelProvider = ViewModelProvider(act)
        fragmentViewModelProvider = ViewModelProvider(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (needsViewCreate) {
            needsViewCreate = false
            // Creation and setup run once per fragment instance, even if the framework requests
            // the view again.
            rootView = createView(inflater, container)
            initView()
            observeViewModel()
        } else {
            // A view can have only one parent, so the kept root view is detached from its old
            // container before it is returned.
            val parent = rootView.parent
            if (parent is ViewGroup) {
                parent.removeView(rootView)
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hook runs only if onResume has run at least once, which is when pendingFirstResume
        // becomes false.
        if (!pendingFirstResume) {
            onDestroyHook()
        }
    }

    open fun onDestroyHook() = Unit

    /** Sets up the views, once when the view is first created. */
    open fun initView() = Unit

    /** Registers the observers of the view models, once after initView. */
    open fun observeViewModel() = Unit

    /** Loads the data, on the first onResume. */
    open fun initData() = Unit

    override fun onResume() {
        super.onResume()
        if (pendingFirstResume) {
            pendingFirstResume = false
            initData()
        }
    }

    val loadingViewModel by lazy { viewModelProvider.get(LoadingViewModel::class.java) }
    val hintViewModel by lazy { viewModelProvider.get(HintViewModel::class.java) }
    val errorViewModel by lazy { viewModelProvider.get(ErrorViewModel::class.java) }

    @get:JvmName("viewModelProviderField")
    lateinit var viewModelProvider: ViewModelProvider

    fun viewModelProvider() = viewModelProvider

    fun getViewModelProvider() = viewModelProvider

    lateinit var fragmentViewModelProvider: ViewModelProvider

    val viewModelFactory: ViewModelProvider.Factory by lazy {
        // Because of requireActivity, this factory can be built only while the fragment is
        // attached. The lambda reads the provider assigned in onAttach.
        ViewModelFactory(requireActivity().application,
            { viewModelProvider })
    }

    override fun setListener(listener: RouteDialog.DialogListener?) {
        this.listener = listener
    }

    override fun show2(fragmentManager: FragmentManager) = showDialog(fragmentManager)

    fun showDialog(fm: FragmentManager) {
        // The tag joins TAG and the class name, for example
        // "BaseDialogFragmentcom.example.MyDialog".
        show(fm, "$TAG${javaClass.name}")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        tryNull {
            // showNow commits the transaction immediately instead of scheduling it. The listener's
            // onShow is called after the tryNull block returns.
            super.showNow(manager, tag)
        }
        getListener()?.onShow()
    }

    companion object {
        const val TAG = "BaseDialogFragment"
    }
}
