/*
 * Post-processes the pages produced by the rest of the interceptor chain. After chain.proceed
 * returns, every page gets the book id, the total page count and a book name. Each page whose
 * chapter needs blocking then gets a lock decoration laid out at the bottom of the page area. That
 * decoration wraps the host-supplied locker view when it has been measured, and otherwise falls
 * back to a built-in view.
 */
package com.bytedance.sdk.djx.proguard2.adinsert

import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.needBlock
import com.bytedance.sdk.commonsdk.biz.proguard.draw.NovPageDrawHelper
import com.bytedance.sdk.djx.proguard2.interceptor.InterceptResult
import com.bytedance.sdk.djx.proguard2.interceptor.Interceptor
import com.bytedance.sdk.djx.proguard2.customview.CustomLockerLine
import com.bytedance.sdk.djx.proguard2.customview.CustomLockerView
import com.bytedance.sdk.djx.proguard2.p.ChapterData
import com.bytedance.sdk.djx.proguard2.client.ApiClient
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.model.PageDecoration
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.nov.api.widget.AbsNovLockerView

class LockPageInterceptor(private val lockerView: AbsNovLockerView?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): InterceptResult {
        // Proceeds first, so the page list being annotated is the finished output of the later
        // interceptors.
        val result = chain.proceed(chain.source)
        val size = result.pageList.size
        val client = chain.source.readerClient
        val dataProvider = client.bookInfoProvider
        for (pageData in result.pageList) {
            pageData.setBookId(chain.source.chapterInfoProvider.bookId)
            pageData.pageCount = size
            // The page with index 0 takes its name from the reader client's book data; every other
            // page takes it from the chapter info provider.
            if (pageData.pageIndex == 0) {
                pageData.bookName = dataProvider.bookData.title
            } else {
                pageData.bookName = chain.source.chapterInfoProvider.bookName
            }
        }
        attachLockedPages(result.pageList, chain.source.readerClient)
        return result
    }

    private fun attachLockedPages(pageList: List<PageData>, client: ApiClient) {
        for (pageData in pageList) {
            val info = client.indexProvider.getItemById(pageData.chapterId)
            // A page whose chapter entry is not a ChapterData never gets a lock decoration.
            if (info is ChapterData && pageData.needBlock(info)) {
                attachPage(pageData, client)
            }
        }
    }

    private fun attachPage(pageData: PageData, client: ApiClient) {
        val l = lockerView
        if (l != null) {
            addLockRect(pageData, client, l)
        } else {
            addLockRect(pageData, client)
        }
    }

    private fun addLockRect(pageData: PageData, client: ApiClient, l: AbsNovLockerView? = null) {
        val rect = client.rectProvider.rect
        // A supplied view whose measured height is zero or negative counts as unmeasured and is
        // replaced by the default view.
        val line: PageDecoration = if (l != null && l.getRealMeasureHeight() > 0) {
            CustomLockerLine(l, l.getRealMeasureHeight().toFloat())
        } else {
            CustomLockerView(HostContext.getContext())
        }
        // A supplied locker view with a positive measured height sets the height here; otherwise
        // 400 dp is used.
        val pageLockHeight = l?.getRealMeasureHeight()?.takeIf { it > 0 } ?: WindowUtils2.dpToPx(HostContext.getContext(), 400f)
        // The lock area ends just above the bottom offset; for example, rect bottom 2000, lock
        // height 600 and offset 100 give a top of 1300.
        val top = rect.bottom - pageLockHeight - (client.pageDrawHelper as NovPageDrawHelper).bottomOffset
        line.layout(rect.left, top, rect.width())
        pageData.decorations.add(line)
    }
}
