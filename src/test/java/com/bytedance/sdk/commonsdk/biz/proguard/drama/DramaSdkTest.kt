package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.os.Looper
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The short-drama SDK's start and content as the app's drama code sees them (SDK: the stand-in). */
@RunWith(RobolectricTestRunner::class)
class DramaSdkTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs a project coroutine body as callbackFlow on the main thread and takes its answer. */
    private fun <T> answer(body: suspend ProducerScope<T>.() -> Unit): T? {
        var result: T? = null
        MainScope().launch { result = callbackFlow(body).first() }
        idle()
        return result
    }

    @Before
    fun start() {
        DJXSdk.init(RuntimeEnvironment.getApplication(), "settings", DJXSdkConfig.Builder().build())
        val seen = mutableListOf<DramaSplash.Status>()
        DramaSplash.status().observeForever { seen += it }
        idle()
        assertEquals(DramaSplash.Status.SUCCESS, seen.last())
    }

    @Test
    fun splashReportsTheSdkStarted() {
        assertTrue(DJXSdk.isStartSuccess())
    }

    @Test
    fun favouriteStatusFollowsFavouring() {
        assertEquals(false, answer(favorStatusCoroutine(103)))
        assertEquals(true, answer(favorDramaCoroutine(103, true)))
        assertEquals(true, answer(favorStatusCoroutine(103)))
        assertEquals(true, answer(favorDramaCoroutine(103, false)))
        assertEquals(false, answer(favorStatusCoroutine(103)))
    }

    @Test
    fun unknownDramaIsNotFavouritedAndCannotBe() {
        assertEquals(false, answer(favorStatusCoroutine(999)))
        assertEquals(false, answer(favorDramaCoroutine(999, true)))
    }
}
