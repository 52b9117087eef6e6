package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.bytedance.sdk.commonsdk.biz.proguard.jf.c
import com.bytedance.sdk.commonsdk.biz.proguard.reward.RewardType

/**
 * Each key given to c matches its property name.
 */
data class FillInInvitationCodeResult(
    @c("hasReward")
    val hasReward: Boolean,
    @c("rewardAmount")
    val rewardAmount: Double,
    @c("rewardType")
    val rewardType: RewardType,
)
