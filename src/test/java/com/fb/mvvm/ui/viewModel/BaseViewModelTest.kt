/*
 * Robolectric tests for the base view models as ViewModelFactory builds them from a single
 * ViewModelProvider. The factory gets a lambda that returns that same provider, so a BaseViewModel
 * it builds shares the provider's LoadingViewModel and ErrorViewModel instances. setUp subscribes
 * an always-resumed Owner to the ErrorViewModel's events and collects them in errors. Each test
 * launches work or posts events, idles the main looper, then checks loading and errors.
 */
package com.fb.mvvm.ui.viewModel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.exception.BaseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bases' view models as a screen gets them: through ViewModelFactory and one provider. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * Resumed from the start, so observers registered with it are active at once.
     */
    private class Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private lateinit var provider: ViewModelProvider
    private val owner = Owner()
    private val errors = mutableListOf<ErrorInfo>()

    @Before
    fun setUp() {
        // provider is assigned only after this constructor returns, so the lambda works as long as
        // the factory calls it later, when it builds a view model.
        provider = ViewModelProvider(ViewModelStore(), ViewModelFactory(RuntimeEnvironment.getApplication()) { provider })
        // Registered before any test posts, so errors sees every event posted afterwards.
        provider[ErrorViewModel::class.java].errors.observeEvent(owner) { errors += it }
    }

    /**
     * Runs all work queued on the main looper, so launches and event deliveries are finished
     * before assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun launchPostsTheBaseExceptionsErrorInfoAndBalancesLoading() {
        val viewModel = provider[BaseViewModel::class.java]
        val loading = provider[LoadingViewModel::class.java]
        // The same instance, because the view model takes its loading from the shared provider.
        assertSame(loading, viewModel.loading)
        var shownWhileRunning = false
        val info = ErrorInfo("加载失败", "E1")
        // With loading = true the block runs while loading shows, and loading is hidden afterwards
        // even though the block throws.
        viewModel.launch(loading = true) {
            shownWhileRunning = loading.isShow()
            throw BaseException(info)
        }
        idle()
        assertTrue(shownWhileRunning)
        assertFalse(loading.isShow())
        // The BaseException's ErrorInfo is posted exactly once.
        assertEquals(listOf(info), errors)
    }

    @Test
    fun recoverOrAnotherExceptionPostsNothing() {
        val viewModel = provider[BaseViewModel::class.java]
        // A recover that returns true stops the post; the IllegalStateException below is not a
        // BaseException, so nothing is posted for it either.
        viewModel.launch(recover = { true }) { throw BaseException(ErrorInfo("x")) }
        viewModel.launch { throw IllegalStateException("only printed") }
        idle()
        assertTrue(errors.isEmpty())
    }

    @Test
    fun loadingStaysUntilEveryShowIsHiddenAndExtraHidesDoNotCount() {
        val loading = provider[LoadingViewModel::class.java]
        // Shows are counted: two shows need two hides, an extra hide at zero is ignored, and one
        // show after it shows loading again.
        loading.showLoading()
        loading.showLoading("正在提交")
        loading.hideLoading()
        assertTrue(loading.isShow())
        loading.hideLoading()
        assertFalse(loading.isShow())
        loading.hideLoading()
        loading.showLoading()
        assertTrue(loading.isShow())
        loading.hideLoading()
        assertFalse(loading.isShow())
    }

    @Test
    fun anErrorEventReachesOnlyObserversThatWereThere() {
        val first = ErrorInfo("first")
        // Posted before the late observer subscribes; only the observer from setUp receives it, so
        // events are not replayed to new observers.
        provider[ErrorViewModel::class.java].post(first)
        val late = mutableListOf<ErrorInfo>()
        provider[ErrorViewModel::class.java].errors.observeEvent(owner) { late += it }
        idle()
        assertEquals(listOf(first), errors)
        assertTrue(late.isEmpty())
    }
}
