package com.bytedance.sdk.commonsdk.biz.proguard.team

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Team summary parsed from JSON by the JsonKey names on each field.
 */
data class TeamResult(
    @JsonKey("dailyPromotionCount")
    val dailyPromotionCount: Int,
    @JsonKey("invitedMembers")
    val invitedMembers: List<InvitedMember>,
    @JsonKey("promotionCount")
    val promotionCount: Int
) {
    data class InvitedMember(
        @JsonKey("avatar")
        val avatar: String,
        @JsonKey("nickName")
        val nickName: String,
        @JsonKey("signupTime")
        val signupTime: String
    )

    /**
     * Prints under the name MyTeamResult, not TeamResult.
     */
    override fun toString(): String {
        return "MyTeamResult(dailyPromotionCount=$dailyPromotionCount, invitedMembers=$invitedMembers, promotionCount=$promotionCount)"
    }
}
