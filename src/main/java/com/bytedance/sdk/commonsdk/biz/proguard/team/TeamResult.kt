/*
 * Gson model of a team summary: daily and total promotion counts plus invited members, each with
 * avatar, nick name and signup time kept as raw strings.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.team

import com.google.gson.annotations.SerializedName

/**
 * Team summary parsed from JSON by the SerializedName names on each field.
 */
data class TeamResult(
    @SerializedName("dailyPromotionCount")
    val dailyPromotionCount: Int,
    @SerializedName("invitedMembers")
    val invitedMembers: List<InvitedMember>,
    @SerializedName("promotionCount")
    val promotionCount: Int
) {
    data class InvitedMember(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("signupTime")
        val signupTime: String
    )

    /**
     * Replaces the generated toString, labelling output MyTeamResult; members print through
     * InvitedMember's generated toString.
     */
    override fun toString(): String {
        return "MyTeamResult(dailyPromotionCount=$dailyPromotionCount, invitedMembers=$invitedMembers, promotionCount=$promotionCount)"
    }
}
