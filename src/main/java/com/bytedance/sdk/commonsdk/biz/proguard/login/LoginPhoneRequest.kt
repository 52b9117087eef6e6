/*
 * Phone login request body that Gson writes under the @SerializedName keys; the code and tenant ID
 * fall back to fixed defaults.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName

data class LoginPhoneRequest(
     @SerializedName(value = "phone") val phone: String,
     @SerializedName(value = "code") val code: String = "123456",
     @SerializedName(value = "TenantId") val tenantId: String = "1300000000001",
){
    /**
     * The printed label differs from the class name, so searches through logs must use this label.
     */
    override fun toString(): String {
        return "LoginPhoneRequestBean(" +
                "phone=$phone, " +
                "code=$code, " +
                "tenantId=$tenantId)"
    }
}
