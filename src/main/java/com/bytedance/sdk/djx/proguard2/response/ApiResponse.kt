package com.bytedance.sdk.djx.proguard2.response

import com.bytedance.sdk.djx.net.api.BaseDjxRsp
import com.bytedance.sdk.nov.api.model.NovCategory

/**
 * Category-list response; NovCategoryApi.buildResponse fills it.
 */
class ApiResponse : BaseDjxRsp<List<NovCategory>>()
