package com.bytedance.sdk.commonsdk.biz.proguard.model

import com.google.gson.annotations.SerializedName
import vallelio.app.cone.http.welfareCenter.WelfareTaskType

/**
 * Exchanges the phone-verification token for the app's tokens; inviteCode 0 means none.
 */
data class LoginRequest(
    @SerializedName("token") val token: String,
    @SerializedName("inviteCode") val inviteCode: Int,
)

/** Reports a finished task; the type goes out as its int value. */
data class TaskRequest(
    @Transient val taskType: WelfareTaskType,
    @SerializedName("taskId") val taskId: Long,
    @SerializedName("type") val type: Int = taskType.value,
)

/** Whether a task paid a reward, in what (drama: a RewardType value) and how much. */
data class TaskResult(
    @SerializedName("rewarded") val isRewarded: Boolean,
    @SerializedName("rewardType") val drama: Int,
    @SerializedName("amount") val amount: Double,
)

/** Today's sign-in reward. */
data class SignInResult(
    @SerializedName("rewardType") val rewardType: Int,
    @SerializedName("rewardAmount") val rewardAmount: Double,
    @SerializedName("rewardExtra") val rewardExtra: String?,
)
