package com.bytedance.sdk.commonsdk.biz.proguard.z1

import com.google.gson.annotations.SerializedName

/**
 *
 * 分页
 *
 */
data class PageResult<T>(
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("totalPage")
    val totalPage: Int,
    @SerializedName("items")
    val items: List<T>,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean
)
