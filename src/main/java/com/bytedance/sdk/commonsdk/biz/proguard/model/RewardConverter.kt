/*
 * Picks the welfare screen's icon for a server reward type number.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model

import com.bytedance.sdk.commonsdk.biz.proguard.reward.RewardType
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.IconType

/** The icon of a server reward type: cash is cash, anything else pinecones. */
object RewardConverter {
    /**
     * POINTS (2) and any unknown number also fall through to PINECONE.
     */
    fun convert(rewardType: Int) = if (rewardType == RewardType.CASH.value) IconType.CASH else IconType.PINECONE
}
