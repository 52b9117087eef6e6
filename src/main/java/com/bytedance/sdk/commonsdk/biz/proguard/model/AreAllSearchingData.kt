package com.bytedance.sdk.commonsdk.biz.proguard.model

/** A popular search term with its rank ([count]) and the badge colour (#RRGGBB). */
data class AreAllSearchingData(val color: String, val count: String, val keyword: String)
