/*
 * Pairs an access token with its refresh token, and Gson reads and writes them under the same key
 * names.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName

data class TokenBean(
     @SerializedName(value = "accessToken") val accessToken: String,
     @SerializedName(value = "refreshToken") val refreshToken: String,
){
    /**
     * Gives the same text as the generated data-class toString.
     */
    override fun toString(): String {
        return "TokenBean(" +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken)"
    }
}
