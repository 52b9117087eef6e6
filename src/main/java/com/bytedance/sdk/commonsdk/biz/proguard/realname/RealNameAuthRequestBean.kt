/*
 * Holds a real name and ID card number, which Gson writes under the keys realName and idCardNum.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.realname

import com.google.gson.annotations.SerializedName

/**
 * 实名认证请求参数封装类
 */
data class RealNameAuthRequestBean(
    @SerializedName("realName")
    @JvmField
    val realName: String,

    @SerializedName("idCardNum")
    @JvmField
    val idCardNum: String
) {
    /**
     * Returns the field as stored, with no trimming or checks.
     */
    fun getRealNameValue(): String {
        return realName
    }

    fun getIdCardNumber(): String {
        return idCardNum
    }
}
