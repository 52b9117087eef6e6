package com.bytedance.sdk.commonsdk.biz.proguard.bean

import com.bytedance.sdk.commonsdk.biz.proguard.shortplay.CanBuyShortPlayBean
import com.bytedance.sdk.djx.model.DJXDrama

/** A skit of the short-drama SDK ([skit]) with its shares on the app's server ([sale]). */
class PurchasedSkitBean(val skit: DJXDrama, val sale: CanBuyShortPlayBean)
