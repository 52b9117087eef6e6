/*
 * Gson bodies for account closure, remaining assets and the level tips card, with their JSON names
 * fixed by SerializedName.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.realname

import com.google.gson.annotations.SerializedName

/** Closes the account; with force the server closes it even when assets remain. */
data class ClosureRequest(@SerializedName("force") val force: Boolean)

/** One asset the account still holds; type 0 cash, 1 pinecones, 2 points. */
data class AssetItem(
    @SerializedName("amount") val amount: Double,
    @SerializedName("type") val type: Int,
)

/** The user's level, the next level and the experience still needed to reach it. */
data class LevelTipsResult(
    @SerializedName("currentLevel") val currentLevel: Level,
    @SerializedName("nextLevel") val nextLevel: Level,
    @SerializedName("currentExp") val currentExp: Int,
    @SerializedName("expNeeded") val expNeeded: Int,
) {
    /**
     * Holds one level's number, display name and icon; isMaxLevel is read from the JSON maxLevel
     * flag rather than worked out from the numbers.
     */
    data class Level(
        @SerializedName("level") val level: Int,
        @SerializedName("name") val nameText: String,
        @SerializedName("iconUrl") val iconUrl: String,
        @SerializedName("maxLevel") val isMaxLevel: Boolean,
    )
}
