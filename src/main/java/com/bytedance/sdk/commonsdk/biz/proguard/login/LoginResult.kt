package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.bytedance.sdk.commonsdk.biz.proguard.jf.c

/**
 * All three fields are non-null, so each must be supplied.
 */
data class LoginResult(
     @c(value = "id") val id: String,
     @c(value = "accessToken") val accessToken: String,
     @c(value = "refreshToken") val refreshToken: String
){
    /**
     * Both tokens are printed in full.
     */
    override fun toString(): String {
        return "LoginResult(" +
                "id=$id, " +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken)"
    }
}
