/*
 * Builds a fragment's view once, reuses it on later view creations, and defers data loading until
 * the fragment is first seen. The first onCreateView calls createView, then initView, then
 * observeViewModel. Later calls detach the cached root view from its old parent and return it
 * again. onResume, onHiddenChanged(false) and setUserVisibleHint(true) all set shown before
 * calling tryLazyLoad. tryLazyLoad runs onLazyLoad once and otherwise onShownAgain, and onDestroy
 * calls onLazyDestroy only when needLazyLoad is false.
 */
package com.fb.mvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.sdk.commonsdk.biz.proguard.error.Showable
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger

abstract class BaseFragment : ViewModelFragment(), Showable {

    /**
     * Every caller in this class sets shown first, so the first visible event runs onLazyLoad and
     * each later one runs onShownAgain; for example, onResume followed by onHiddenChanged(false)
     * gives onLazyLoad, then onShownAgain.
     */
    fun tryLazyLoad() {
        if (shown && needLazyLoad) {
            needLazyLoad = false
            onLazyLoad()
        } else {
            onShownAgain()
        }
    }

    open fun onShownAgain() {

    }

    /** Sets up the views, once when the view is first created. */
    open fun initView() = Unit

    /** Registers the observers of the view models, once after initView. */
    open fun observeViewModel() = Unit

    /** Loads the data, once when the fragment is first shown. */
    open fun onLazyLoad() = Unit

    protected val logTag = this.javaClass.toString()
    private var rootView: View? = null
    /**
     * Stays true until onLazyLoad has run, and also decides whether onDestroy calls onLazyDestroy.
     */
    private var needLazyLoad = true
    /**
     * Cleared by the first onCreateView; setting it back to true makes the next onCreateView build
     * a fresh view.
     */
    private var needInitView = true
    private var shown = false

    fun setNeedLazyLoad(needLazyLoad: Boolean) {
        this.needLazyLoad = needLazyLoad
    }

    fun setNeedInitView(needInitView: Boolean) {
        this.needInitView = needInitView
    }

    internal fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    fun setShown(shown: Boolean) {
        this.shown = shown
    }

    override fun isShow() = shown

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A View can have only one parent, so a reused root must leave its old container before
        // the framework adds it again, or adding it throws.
        if (needInitView) {
            needInitView = false
            rootView = createView(inflater, container)
            Logger.e(logTag, "initView: " + this.javaClass.toString())
            initView()
            observeViewModel()
        } else {
            // 复用已创建的View，先从旧的父布局中移除
            rootView?.also {
                val parent = it.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(it)
                }
            }
        }
        // If createView returned null, the superclass decides the view.
        return rootView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only after onLazyLoad ran, or after setNeedLazyLoad(false) was called.
        if (!needLazyLoad) {
            onLazyDestroy()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.log(logTag, "onHiddenChanged: $hidden")
        if (!hidden) {
            this.shown = true
            tryLazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log(logTag, "onResume: ")
        this.shown = true
        tryLazyLoad()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.log(logTag, "setUserVisibleHint: $isVisibleToUser")
        if (isVisibleToUser) {
            shown = true
            tryLazyLoad()
        }
    }

    /**
     * 初始化View，内部会调用
     */
    protected abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View?

    protected open fun onLazyDestroy() {}

    fun getRootView() = rootView

    fun getNeedLazyLoad() = needLazyLoad

    fun getNeedInitView() = needInitView

    /**
     * Binds the observer to the view's lifecycle, so it is removed when the view is destroyed;
     * call it only while the view exists, since viewLifecycleOwner throws otherwise.
     */
    fun <T> LiveData<T>.observeData(observer: Observer<T>) {
        observe(viewLifecycleOwner, observer)
    }

    /**
     * Without the rename, this method and the extension above compile to the same JVM signature.
     */
    @JvmName("observeLiveData")
    fun <T> observeData(liveData: LiveData<T>, observer: Observer<T>) = liveData.observeData(observer)
}
