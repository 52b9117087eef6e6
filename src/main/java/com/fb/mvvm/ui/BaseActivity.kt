/*
 * Wires the loading, hint and error view models to a dialog manager, toasts and the shared error
 * handler, then runs subclass setup hooks in a fixed order. onCreate creates the view model
 * provider and registers the observers. It then calls setupContentView, initView and
 * observeViewModel. onResume calls initData the first time and onResumeHook afterwards. When the
 * activity is recreated from saved state, it instead starts the login activity in a cleared task
 * and finishes, and the restored flag makes later callbacks return early.
 */
package com.fb.mvvm.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.commonsdk.biz.proguard.config.ServiceHub
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.DialogManager
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorHandler
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.fb.mvvm.ui.viewModel.ErrorViewModel
import com.fb.mvvm.ui.viewModel.HintViewModel
import com.fb.mvvm.ui.viewModel.LoadingViewModel
import com.fb.mvvm.ui.viewModel.ViewModelFactory

abstract class BaseActivity : AppCompatActivity(), ErrorHandler {
    /**
     * The JVM getter is renamed so it does not clash with the explicit getViewModelProvider
     * function below.
     */
    @get:JvmName("viewModelProviderField")
    lateinit var viewModelProvider: ViewModelProvider
    /**
     * This factory is what ViewModelProvider(this) in onCreate uses, through
     * defaultViewModelProviderFactory. The lambda reads viewModelProvider only when the factory
     * calls it, so the lateinit field can still be unassigned when the factory is built.
     */
    private val viewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactory(application,
            { viewModelProvider })
    }
    private val dialogManager: DialogManager by lazy {
        DialogManager(
            ServiceHub.dialogFactory(), supportFragmentManager
        )
    }
    var firstResume = true
    val loadingViewModel by lazy {
        viewModelProvider.get(LoadingViewModel::class.java)
    }
    val hintViewModel by lazy {
        viewModelProvider.get(HintViewModel::class.java)
    }
    val errorViewModel by lazy { viewModelProvider.get(ErrorViewModel::class.java) }
    var restored = false

    /** Sets the content view; first of the setup hooks, called once in onCreate. */
    open fun setupContentView() = Unit

    /** Sets up the views, once in onCreate after setupContentView. */
    open fun initView() = Unit

    /** Registers the observers of the view models, once in onCreate after initView. */
    open fun observeViewModel() = Unit

    /** Loads the data, on the first onResume. */
    open fun initData() = Unit

    /** Called on every onResume after the first. */
    open fun onResumeHook() = Unit

    fun viewModelProvider() = viewModelProvider

    fun getViewModelProvider() = viewModelProvider

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onError(errorInfoBean: ErrorInfo) {
        ServiceHub.errorHandler().handleError(errorInfoBean, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inset is kept in the companion and shared by all activities. It is measured on API
        // 28+ only while it is still zero, and the post defers reading insets until the decor view
        // is attached. With no display cutout it stays 0, so every later onCreate measures again.
        if (Build.VERSION.SDK_INT >= 28 && safeTopInset == 0) {
            val activity = this
            window.decorView.post { updateSafeTopInset(activity) }
        }
        // Recreated from saved state: relaunch in a fresh task instead of restoring.
        if (savedInstanceState != null || restored) {
            // Emptying the bundle before super.onCreate leaves nothing saved for the framework to
            // restore into this finishing instance.
            savedInstanceState?.clear()
            val intent = Intent(this, ServiceHub.loginActivityClass())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
            restored = true
        }
        super.onCreate(savedInstanceState)
        // After the relaunch, no provider, observers or hooks are set up for this instance.
        if (restored) return
        viewModelProvider = ViewModelProvider(this)

        loadingViewModel.messages.observeEvent(this) {
            dialogManager.updateLoadingMessage(it)
        }

        loadingViewModel.visibility.observe(this) {
            // A null value and false both dismiss the loading dialog.
            if (it == true) {
                dialogManager.showLoading()
            } else {
                dialogManager.dismissLoading()
            }
        }

        errorViewModel.errors.observeEvent(this) {
            onError(it)
        }

        hintViewModel.messages.observeEvent(this) {
            showToast(it)
        }
        if (savedInstanceState == null) {
            setupContentView()
            initView()
            observeViewModel()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.log("ActivityUtil", "onRestoreInstanceState: ")
        // Super is not called, so no view state is restored. The flag makes onResume return before
        // initData or onResumeHook.
        restored = true
    }

    override fun onResume() {
        super.onResume()
        if (restored) return
        if (firstResume) {
            firstResume = false
            initData()
        } else {
            onResumeHook()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Inside the extension, this refers to the LiveData, so the activity is named explicitly as
     * the lifecycle owner.
     */
    fun <T> LiveData<T>.observeData(observer: Observer<in T>) {
        observe(this@BaseActivity, observer)
    }

    /**
     * On the JVM, the extension above also compiles to observeData(LiveData, Observer), so this
     * overload needs a different name.
     */
    @JvmName("observeLiveData")
    fun <T> observeData(liveData: LiveData<T>, observer: Observer<in T>) = liveData.observe(this, observer)

    companion object {
        var safeTopInset = 0

        @RequiresApi(Build.VERSION_CODES.P)
        private fun updateSafeTopInset(activity: BaseActivity) {
            safeTopInset = activity.window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        }
    }
}
