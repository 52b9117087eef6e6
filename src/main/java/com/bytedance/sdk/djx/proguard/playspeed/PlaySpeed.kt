/*
 * Manages playback speed at three levels: a global speed in the companion, shared by every
 * instance and persisted through SP, plus per-instance drama and episode speeds. A stored 0 means
 * unset, so readers fall back to the global speed, which is loaded lazily with a default of 1.
 */
package com.bytedance.sdk.djx.proguard.playspeed

import com.bytedance.sdk.djx.DJXPlaySpeedScope
import com.bytedance.sdk.djx.core.business.budrama.DramaSpeedReporter
import com.bytedance.sdk.djx.model.ev.BEGlobalSpeedUpdate
import com.bytedance.sdk.djx.utils.SP
import com.bytedance.sdk.djx.utils.bus.DJXBus

class PlaySpeed {

    companion object {
        private var globalSpeed = 0f

        // Clamps the speed to (0, 3], persists it and broadcasts the change.
        @JvmStatic
        fun setGlobalSpeed(speed: Float) {
            var nextSpeed = speed
            globalSpeed = nextSpeed
            if (nextSpeed <= 0) {
                nextSpeed = 1f
                globalSpeed = nextSpeed
            } else if (nextSpeed > 3) {
                nextSpeed = 3f
                globalSpeed = nextSpeed
            }
            // Persists the clamped value, so passing 5 stores 3 and passing -1 stores 1.
            SP.ttPlayerGlobalSpeed().put("djxsdk_tt_player_global_speed", globalSpeed)
            DJXBus.getInstance()
                .sendEvent(BEGlobalSpeedUpdate.build())
            DramaSpeedReporter().report(globalSpeed)
        }
    }

    private var dramaSpeed = 0f
    private var episodeSpeed = 0f
    private var episodeId = 0L

    fun getEpisodeSpeed(): Float {
        return if (episodeSpeed == 0f)
            loadGlobalSpeed()
        else episodeSpeed
    }

    /**
     * Clamps like setGlobalSpeed; the drama scope also overwrites episodeSpeed, while the episode
     * scope leaves dramaSpeed alone.
     */
    fun setSpeed(speed: Float, type: DJXPlaySpeedScope) {
        var nextSpeed = speed
        if (nextSpeed <= 0) {
            nextSpeed = 1f
        } else if (nextSpeed > 3) {
            nextSpeed = 3f
        }
        when (type) {
            DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_EPISODE -> {
                episodeSpeed = nextSpeed
            }

            DJXPlaySpeedScope.DJX_VIDEO_SPEED_SCOPE_DRAMA -> {
                dramaSpeed = nextSpeed
                episodeSpeed = nextSpeed
            }
        }
    }

    fun loadGlobalSpeed(): Float {
        if (globalSpeed == 0f) globalSpeed = SP.ttPlayerGlobalSpeed()
            .getFloat("djxsdk_tt_player_global_speed", 1f)
        return globalSpeed
    }

    fun resetSpeed() {
        dramaSpeed = globalSpeed
        episodeSpeed = dramaSpeed
    }

    /**
     * Returns dramaSpeed only if it is set and the id matches the one recorded earlier; otherwise
     * records this id and returns the global speed.
     */
    fun getSpeed(episodeId: Long): Float {
        if (dramaSpeed != 0f && this.episodeId == episodeId) return dramaSpeed
        this.episodeId = episodeId
        return loadGlobalSpeed()
    }

}
