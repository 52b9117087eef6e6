/*
 * Holds an account closure result that Gson reads from the keys errorMessage, hasAssets, success
 * and cancellationTime. Each getter returns its field unchanged, and errorMessage is the only
 * nullable field.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.realname

import com.google.gson.annotations.SerializedName

/**
 * 用户账号注销结果数据类
 */
data class UserClosureResult(

    @SerializedName("errorMessage")
    @JvmField
    val errorMessage: String?,

    @SerializedName("hasAssets")
    @JvmField
    val hasAssets: Boolean,

    @SerializedName("success")
    @JvmField
    val success: Boolean,

    @SerializedName("cancellationTime")
    @JvmField
    val cancellationTime: String

) {

    fun isSuccess(): Boolean {
        return success
    }

    /**
     * Returns the time as the stored string, without parsing it.
     */
    fun getCancellationTimeText(): String {
        return cancellationTime
    }

    fun isHasAssets(): Boolean {
        return hasAssets
    }

    fun getErrorMessageText(): String? {
        return errorMessage
    }

}
