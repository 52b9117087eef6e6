/*
 * Turns the server's app init config into stored app switches. Gson fills AppInitConfigBean from
 * the JSON keys named in its SerializedName annotations. save converts the string flags and
 * numbers and writes them into a FunctionConfig. loadAppInitConfig runs the API call as a flow and
 * saves each result into ConfigManager's config. On any error it logs the error and emits Unit
 * instead, and the whole chain is exposed as LiveData.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.a2

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.client.asFlow
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import vallelio.app.cone.FunctionConfig

data class AppInitConfigBean(
    @SerializedName("advertisement_open_screen") val advertisementOpenScreen: String,
    @SerializedName("advertisement_personal_page") val advertisementPersonalPage: String,
    @SerializedName("advertisement_search_page") val advertisementSearchPage: String,
    @SerializedName("shortplay_free_episodes") val shortplayFreeEpisodes: String,
    @SerializedName("shortplay_onlyIcp") val shortplayOnlyIcp: String,
    @SerializedName("shortplay_icp_duration") val shortplayIcpDuration: String,
    @SerializedName("shortplay_unlock_episodes") val shortplayUnlockEpisodes: String,
    @SerializedName("advertisement_play_page") val advertisementPlayPage: String,
    @SerializedName("advertisement_play_page_frequency") val advertisementPlayPageFrequency: String,
    @SerializedName("cone_oneself") val coneOneself: Double,
    @SerializedName("platform_exchange_rate") val platformExchangeRate: Double
) {
    /** Each switch through the setter of the same meaning; "1" is on, the duration is in ms. */
    fun save(config: FunctionConfig) {
        // Only the exact text "1" turns a switch on; "true", " 1" or "" all give false.
        config.showSplashAd = advertisementOpenScreen == "1"
        config.advertisementPersonalPage = advertisementPersonalPage == "1"
        config.advertisementSearchPage = advertisementSearchPage == "1"
        config.onlyICPNumber = shortplayOnlyIcp == "1"
        // toLong throws NumberFormatException on empty or non-numeric text. Inside
        // loadAppInitConfig that exception reaches the catch, so the switches written on the lines
        // above stay changed while the rest keep their old values.
        config.onlyICPDuration = shortplayIcpDuration.toLong()
        config.advertisementPlayPage = advertisementPlayPage == "1"
        // The same parsing rule as the duration applies here: "3" gives 3, and "" throws.
        config.advertisementPlayPageFrequency = advertisementPlayPageFrequency.toInt()
        config.coneOneself = coneOneself
        config.platformExchangeRate = platformExchangeRate
    }
}

/** Fetches the server's app config into FunctionConfig; answers once, also when that failed (the stored values stay). */
fun loadAppInitConfig(): LiveData<Unit> = ConeApiHolder.api.appInitConfig().asFlow()
    .map { it.save(ConfigManager.getConfig()) }
    .catch { Logger.error("AppInitConfig", "not loaded", it); emit(Unit) }
    .asLiveData()
