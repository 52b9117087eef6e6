/*
 * Starts the reader screen with the entry source and widget params, or starts the end page with
 * the host application's context.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.bytedance.sdk.nov.core.reader.NovReaderActivity
import com.bytedance.sdk.nov.core.reader.end.NovEndPageActivity

object ReaderNavigator {

    fun openReader(enterFrom: Int, params: NovWidgetReaderParams) {
        NovReaderActivity.start(enterFrom, params)
    }

    fun openEndPage(params: NovWidgetReaderParams) {
        NovEndPageActivity.start(HostContext.getContext(), params)
    }
}
