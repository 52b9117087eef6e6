/*
 * Error payload with a mutable message and an optional code, open for subclassing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

open class ErrorInfo(
    var message: String,
    val errorCode: String = ""
)
