package com.bytedance.sdk.commonsdk.biz.proguard.exception

import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo

/** An error meant for the user: [errorInfo] is what the error handlers show. */
open class BaseException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)
