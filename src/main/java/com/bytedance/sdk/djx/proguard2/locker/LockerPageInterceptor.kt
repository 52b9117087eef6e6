/*
 * Decides whether the page at index 1 of the args data array gets a locker. intercept returns
 * early when there is no host interceptor or the page already has a locker. Otherwise it passes
 * the page's published form to the interceptor. A true answer adds a locker decoration at the
 * bottom of the reader rect and reports a custom lock with this object's page index.
 */
package com.bytedance.sdk.djx.proguard2.locker

import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2
import com.bytedance.sdk.commonsdk.biz.proguard.draw.NovPageDrawHelper
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReadLogReporter
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.hasLocker
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.toPublish
import com.bytedance.sdk.djx.proguard2.client.ApiClient
import com.bytedance.sdk.djx.proguard2.customview.CustomLockerLine
import com.bytedance.sdk.djx.proguard2.customview.CustomLockerView
import com.bytedance.sdk.djx.proguard2.model.ArgsData
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.page.ReaderInterceptor
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor
import com.bytedance.sdk.nov.api.widget.AbsNovLockerView

class LockerPageInterceptor(
    private val interceptor: INovLockerInterceptor?,
    private val lockerView: AbsNovLockerView?,
    private val pageIndex: Int
) : ReaderInterceptor() {

    private fun showLocker(readerClient: ApiClient, item: PageData) {
        if (lockerView != null) {
            layoutLocker(item, readerClient, lockerView)
        } else {
            layoutLocker(item, readerClient)
        }
    }

    /**
     * When view is null, the default locker view is used at a height of 400 dp.
     */
    private fun layoutLocker(
        item: PageData,
        readerClient: ApiClient,
        view: AbsNovLockerView? = null
    ) {
        val targetRect = readerClient.rectProvider.getRect()
        // A custom view with zero measured height falls back to the default locker view and its
        // default height for placement.
        val pageDecoration = if (view != null && view.realMeasureHeight > 0) {
            CustomLockerLine(view, view.realMeasureHeight.toFloat())
        } else {
            CustomLockerView(HostContext.getContext())
        }
        val height =
            if (view != null && view.realMeasureHeight > 0) view.realMeasureHeight else WindowUtils2.dpToPx(
                HostContext.getContext(),
                400f
            )
        // 贴在页面底部，并扣除绘制助手的底部偏移
        val y = targetRect.bottom - height - (readerClient.pageDrawHelper as NovPageDrawHelper).bottomOffset
        pageDecoration.layout(targetRect.left, y, targetRect.width())
        // The decoration is appended, so each true answer for the same page data adds another one.
        item.decorations.add(pageDecoration)
    }

    override fun intercept(args: ArgsData) {
        if (interceptor == null) {
            return
        }
        // locker页不需要拦截
        if (args.dataArray[1].hasLocker()) {
            return
        }
        val currentPageData = args.dataArray[1]
        val callback = interceptor.onInterceptPage(currentPageData.toPublish())
        if (callback) {
            // 拦截
            showLocker(args.readerClient, currentPageData)
            // The report is sent only after the locker has been laid out.
            ReadLogReporter.sendCustomLock(pageIndex, args.readerClient)
        }
    }

}
