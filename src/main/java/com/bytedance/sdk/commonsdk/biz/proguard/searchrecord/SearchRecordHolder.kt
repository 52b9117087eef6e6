/*
 * Supplies a SearchRecordSave created by a ServiceFactory built from an MmkvConfigStore and a
 * DefaultServiceInterceptor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.searchrecord

import vallelio.app.cone.ui.search.SearchRecordSave
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory
import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore

/**
 * Built on first access, then reused.
 */
val searchRecordSave by lazy {
    ServiceFactory(
        MmkvConfigStore(),
        DefaultServiceInterceptor()
    ).create(SearchRecordSave::class.java)
}
