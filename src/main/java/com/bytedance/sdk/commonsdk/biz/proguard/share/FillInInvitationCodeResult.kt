package com.bytedance.sdk.commonsdk.biz.proguard.share

import com.google.gson.annotations.SerializedName
import com.bytedance.sdk.commonsdk.biz.proguard.reward.RewardType

/**
 * Each key given to SerializedName matches its property name.
 */
data class FillInInvitationCodeResult(
    @SerializedName("hasReward")
    val hasReward: Boolean,
    @SerializedName("rewardAmount")
    val rewardAmount: Double,
    @SerializedName("rewardType")
    val rewardType: RewardType,
)
