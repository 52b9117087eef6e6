/*
 * Account login request body that Gson writes under the @SerializedName keys; the tenant ID falls
 * back to a fixed default.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
     @SerializedName(value = "account") val account: String,
     @SerializedName(value = "password") val password: String,
     @SerializedName(value = "TenantId") val tenantId: String = "1300000000001",
){
    /**
     * The printed label differs from the class name, so searches through logs must use this label.
     */
    override fun toString(): String {
        return "LoginRequestBean(" +
                "account=$account, " +
                "password=$password, " +
                "tenantId=$tenantId)"
    }
}
