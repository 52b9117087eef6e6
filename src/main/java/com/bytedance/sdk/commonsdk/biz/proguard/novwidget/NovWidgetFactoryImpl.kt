/*
 * Implements INovWidgetFactory with two entry points: the story home is built as a HomeWidget from
 * the given params, and the reader is opened through ReaderNavigator.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.novwidget

import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderNavigator
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.proguard2.home.HomeWidget
import com.bytedance.sdk.nov.api.INovWidgetFactory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams

object NovWidgetFactoryImpl : INovWidgetFactory {
    override fun createStoryHome(params: NovWidgetHomeParams): IDJXWidget {
        return HomeWidget(params)
    }

    override fun openReader(readerConfig: NovWidgetReaderParams) {
        // This entry passes enterFrom 0 on every call.
        ReaderNavigator.openReader(enterFrom = 0, params = readerConfig)
    }
}
