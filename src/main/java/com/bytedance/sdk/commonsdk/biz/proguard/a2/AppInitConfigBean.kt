package com.bytedance.sdk.commonsdk.biz.proguard.a2

import com.google.gson.annotations.SerializedName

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
)
