package com.bytedance.sdk.commonsdk.biz.proguard.a2

import com.bytedance.sdk.commonsdk.biz.proguard.jf.c

data class AppInitConfigBean(
    @c("advertisement_open_screen") val advertisementOpenScreen: String,
    @c("advertisement_personal_page") val advertisementPersonalPage: String,
    @c("advertisement_search_page") val advertisementSearchPage: String,
    @c("shortplay_free_episodes") val shortplayFreeEpisodes: String,
    @c("shortplay_onlyIcp") val shortplayOnlyIcp: String,
    @c("shortplay_icp_duration") val shortplayIcpDuration: String,
    @c("shortplay_unlock_episodes") val shortplayUnlockEpisodes: String,
    @c("advertisement_play_page") val advertisementPlayPage: String,
    @c("advertisement_play_page_frequency") val advertisementPlayPageFrequency: String,
    @c("cone_oneself") val coneOneself: Double,
    @c("platform_exchange_rate") val platformExchangeRate: Double
)
