/*
 * Reward currencies, each with the int the server uses and a Chinese label; RewardConverter treats
 * only CASH specially.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reward

import com.bytedance.sdk.commonsdk.biz.proguard.platform.EnumProperty

/** What a reward is paid in. */
enum class RewardType(override val value: Int, val desc: String) : EnumProperty {
    PINECONE(0, "松果"),
    CASH(1, "现金"),
    POINTS(2, "积分"),
}
