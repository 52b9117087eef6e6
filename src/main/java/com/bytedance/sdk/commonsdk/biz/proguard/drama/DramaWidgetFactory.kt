/*
 * Sets up the short-drama SDK with the app's privacy controller and settings file, and exposes its
 * start state through DramaSplash. It also builds the recommend-feed widget wrapped in
 * DefaultDrawListener. isCollected suspends until the favourite-status flow sends its first value.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * Initialises the short-drama SDK (App.onCreate calls init) and makes its player widgets with the
 * app's listeners around the callers' ones.
 */
object DramaWidgetFactory {
    enum class InitResult { WAITING, SUCCESS, FAIL }

    /** Name of the SDK's settings file (assets). */
    const val SETTINGS = "SDK_Setting_5611005.json"

    /** Device data only after privacy consent (DjxPrivacyController). */
    fun init(context: Context) {
        // The SDK is initialised here but started only by DramaSplash.status().
        DJXSdk.init(
            context, SETTINGS,
            DJXSdkConfig.Builder().privacyController(DjxPrivacyController()).build()
        )
    }

    /** Follows DramaSplash: SUCCESS once the SDK started, FAIL if it could not. */
    fun initResult(): LiveData<InitResult> = DramaSplash.status().map {
        // STARTING maps to WAITING; each call makes a new mapped LiveData over DramaSplash's
        // shared one.
        when (it) {
            DramaSplash.Status.SUCCESS -> InitResult.SUCCESS
            DramaSplash.Status.FAIL -> InitResult.FAIL
            else -> InitResult.WAITING
        }
    }

    /** The recommend feed; tapping a drama goes to [delegate]. */
    fun createDrawWidget(
        activity: Activity,
        delegate: IDJXDramaDetailDelegate,
        drawListener: IDJXDrawListener? = null,
    ): IDJXWidget = DJXSdk.factory().createDraw(
        DJXWidgetDrawParams.obtain()
            .dramaDetailDelegate(delegate)
            .listener(DefaultDrawListener(drawListener))
    )

    /** Whether the user has the drama among the favourites; false if that can't be told. */
    suspend fun isCollected(id: Long): Boolean = callbackFlow(favorStatusCoroutine(id)).first()
}
