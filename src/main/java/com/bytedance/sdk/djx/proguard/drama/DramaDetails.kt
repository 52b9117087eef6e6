/*
 * Extensions that pick the first or last DramaDetail from a mixed feed list, or null if none.
 */
package com.bytedance.sdk.djx.proguard.drama

import com.bytedance.sdk.djx.model.DramaDetail
import com.bytedance.sdk.djx.model.DramaFeed

fun List<DramaFeed>.getFirstDramaDetail(): DramaDetail? {
    return filterIsInstance<DramaDetail>().firstOrNull()
}

fun List<DramaFeed>.getLastDramaDetail(): DramaDetail? {
    return filterIsInstance<DramaDetail>().lastOrNull()
}
