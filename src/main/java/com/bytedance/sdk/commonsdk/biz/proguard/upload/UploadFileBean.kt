package com.bytedance.sdk.commonsdk.biz.proguard.upload

import com.google.gson.annotations.SerializedName

/** An uploaded file; other requests refer to it by id. */
data class UploadFileBean(@SerializedName("id") val id: String)
