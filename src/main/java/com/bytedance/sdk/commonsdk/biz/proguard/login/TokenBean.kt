package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName as c

/**
 * Holds the same token pair as LoginResult, without id.
 */
data class TokenBean(
     @c(value = "accessToken") val accessToken: String,
     @c(value = "refreshToken") val refreshToken: String,
){
    /**
     * Both tokens are printed in full.
     */
    override fun toString(): String {
        return "TokenBean(" +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken)"
    }
}
