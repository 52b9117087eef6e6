package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName as c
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
