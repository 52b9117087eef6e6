/*
 * Extends DramaWidgetFactory with detail-player builders. They combine the SDK's unlock config,
 * the app's unlock listener and listener wrapper, and, when the server config asks for it, a
 * custom ad provider.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drama

import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXDramaDetailConfig
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams

// The drama player widgets of DramaWidgetFactory (the player screens' builders), kept apart from it
// because the unlock flow (DramaUnlockListener) needs the app's dialogs.

/**
 * The player of one drama from episode [index] (at least 1). The first DJConfig.freeSet
 * episodes are free; each reward ad unlocks DJConfig.lockSet more, with [params] sent along
 * with the ad. With the server's advertisementPlayPage on, an ad comes every
 * advertisementPlayPageFrequency episodes.
 */
fun DramaWidgetFactory.createDramaWidget(
    id: Long,
    index: Int,
    activity: FragmentActivity,
    dramaListener: IDJXDramaListener? = null,
    params: Map<String, String>? = null,
): IDJXWidget {
    // The free and per-ad unlock counts come from the factory's config, read once per widget.
    val config = getConfig()
    val app = ConfigManager.getConfig()
    // The caller's listener may be null; CsjDefaultDramaListener wraps it either way. With
    // advertisementPlayPage off, no custom ad provider is set.
    return DJXSdk.factory().createDramaDetail(
        DJXWidgetDramaDetailParams.obtain(
            id, index,
            DJXDramaDetailConfig.obtain(
                config.freeSet, config.lockSet,
                DramaUnlockListener(params, config.lockSet, activity)
            ).listener(CsjDefaultDramaListener(dramaListener))
        ).adCustomProvider(
            if (app.advertisementPlayPage) DefDramaAdCustomProvider(activity, app.advertisementPlayPageFrequency) else null
        )
    )
}

/**
 * Starts the player at the drama's own id and index; the other arguments pass through unchanged.
 */
fun DramaWidgetFactory.createDramaWidget(
    drama: DJXDrama,
    activity: FragmentActivity,
    dramaListener: IDJXDramaListener? = null,
    params: Map<String, String>? = null,
): IDJXWidget = createDramaWidget(drama.id, drama.index, activity, dramaListener, params)

