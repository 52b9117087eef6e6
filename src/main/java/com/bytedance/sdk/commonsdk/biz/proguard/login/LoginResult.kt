package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName as c
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean

/**
 * All four fields are non-null, so each must be supplied.
 */
data class LoginResult(
     @c(value = "id") val id: String,
     @c(value = "accessToken") val accessToken: String,
     @c(value = "refreshToken") val refreshToken: String,
     @c(value = "userInfo") val userInfo: UserInfoBean,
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
