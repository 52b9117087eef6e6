/*
 * Holds a parsed login response, where Gson maps the @SerializedName JSON keys onto the record ID,
 * both tokens and the nested user info.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName
import com.bytedance.sdk.commonsdk.biz.proguard.realname.UserInfoBean

/**
 * All four fields are non-null, so each must be supplied.
 */
data class LoginResult(
     @SerializedName(value = "id") val id: String,
     @SerializedName(value = "accessToken") val accessToken: String,
     @SerializedName(value = "refreshToken") val refreshToken: String,
     @SerializedName(value = "userInfo") val userInfo: UserInfoBean,
){
    /**
     * Prints only the ID and the two tokens, so userInfo is left out of the text the generated
     * toString would include.
     */
    override fun toString(): String {
        return "LoginResult(" +
                "id=$id, " +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken)"
    }
}
