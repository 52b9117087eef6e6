package com.bytedance.sdk.commonsdk.biz.proguard.drama

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXDramaDetailConfig
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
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
        DJXSdk.init(
            context, SETTINGS,
            DJXSdkConfig.Builder().privacyController(DjxPrivacyController()).build()
        )
    }

    /** Follows DramaSplash: SUCCESS once the SDK started, FAIL if it could not. */
    fun initResult(): LiveData<InitResult> = DramaSplash.status().map {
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

    /**
     * The player of one drama from episode [index] (at least 1). The first DJConfig.freeSet
     * episodes are free; each reward ad unlocks DJConfig.lockSet more, with [params] sent along
     * with the ad.
     */
    fun createDramaWidget(
        id: Long,
        index: Int,
        activity: FragmentActivity,
        dramaListener: IDJXDramaListener? = null,
        params: Map<String, String>? = null,
    ): IDJXWidget {
        val config = getConfig()
        return DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(
                id, index,
                DJXDramaDetailConfig.obtain(
                    config.freeSet, config.lockSet,
                    DramaUnlockListener(params, config.lockSet, activity)
                ).listener(CsjDefaultDramaListener(dramaListener))
            )
        )
    }

    fun createDramaWidget(
        drama: DJXDrama,
        activity: FragmentActivity,
        dramaListener: IDJXDramaListener? = null,
        params: Map<String, String>? = null,
    ): IDJXWidget = createDramaWidget(drama.id, drama.index, activity, dramaListener, params)

    /** Whether the user has the drama among the favourites; false if that can't be told. */
    suspend fun isCollected(id: Long): Boolean = callbackFlow(favorStatusCoroutine(id)).first()
}
