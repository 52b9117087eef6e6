package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName as c

/**
 * tenantId defaults to the same value as in LoginPhoneRequest.
 */
data class LoginRequest(
     @c(value = "account") val account: String,
     @c(value = "password") val password: String,
     @c(value = "TenantId") val tenantId: String = "1300000000001",
){
    /**
     * The label reads LoginRequestBean; password is printed as given.
     */
    override fun toString(): String {
        return "LoginRequestBean(" +
                "account=$account, " +
                "password=$password, " +
                "tenantId=$tenantId)"
    }
}
