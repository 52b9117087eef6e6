package com.bytedance.sdk.commonsdk.biz.proguard.login

import com.google.gson.annotations.SerializedName as c

/**
 * phone is required; code and tenantId fall back to fixed defaults when omitted.
 */
data class LoginPhoneRequest(
     @c(value = "phone") val phone: String,
     @c(value = "code") val code: String = "123456",
     @c(value = "TenantId") val tenantId: String = "1300000000001",
){
    /**
     * The label reads LoginPhoneRequestBean, not the class name.
     */
    override fun toString(): String {
        return "LoginPhoneRequestBean(" +
                "phone=$phone, " +
                "code=$code, " +
                "tenantId=$tenantId)"
    }
}
