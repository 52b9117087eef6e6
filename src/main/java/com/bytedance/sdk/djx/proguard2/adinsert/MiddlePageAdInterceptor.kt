/*
 * Inserts whole provider-supplied pages between a chapter's pages at a fixed page interval. After
 * the rest of the chain runs, it builds a new list in which an ad page, wrapped in
 * CustomAdPageLine, comes before each chosen original page. It then renumbers every page by its
 * new position. The work sits between the chapter tracker's enter and leave calls, and a null
 * provider passes the result through untouched.
 */
package com.bytedance.sdk.djx.proguard2.adinsert

import com.bytedance.sdk.djx.proguard2.interceptor.Interceptor
import com.bytedance.sdk.djx.proguard2.interceptor.InterceptResult
import com.bytedance.sdk.djx.proguard2.interceptor.PageSource
import com.bytedance.sdk.djx.proguard2.customview.CustomAdPageLine
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.model.PageDecoration
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider
import com.bytedance.sdk.nov.api.widget.AbsNovPageView

class MiddlePageAdInterceptor(private val pageAdProvider: INovMiddlePageAdProvider?) : Interceptor {

    private fun wrapView(view: AbsNovPageView): PageDecoration {
        return CustomAdPageLine(view)
    }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): InterceptResult {
        val source = chain.source
        val result = chain.proceed(source)

        return if (pageAdProvider == null) {
            result
        } else {
            insertPageAds(source, result)
        }
    }

    private fun insertPageAds(source: PageSource, result: InterceptResult): InterceptResult {
        val readerClient = source.readerClient

        readerClient.chapterTracker.onChapterEnter(source.chapterInfoProvider.chapterName, source.chapterInfoProvider.chapterIndex)

        val pageCount = result.pageList.size
        // Positions index the original page list; an ad goes before the page at that index.
        val pagePositions = pagePositions(pageCount, pageAdProvider?.pageInterval)

        val pageList = result.pageList
        val list: MutableList<PageData> = ArrayList()

        for (i in 0 until pageCount) {
            if (pagePositions.contains(i)) {
                // The provider is asked once per insertion; a null view skips that ad and leaves
                // the original pages in order.
                val customView = pageAdProvider?.view
                if (customView != null) {
                    list.add(toPage(customView))
                }
            }

            list.add(pageList[i])
        }

        // 插入广告页后重新设置页码
        for (i in list.indices) {
            list[i].setPageIndex(i)
        }

        readerClient.chapterTracker.onChapterLeave(source.chapterInfoProvider.chapterName, source.chapterInfoProvider.chapterIndex)

        return InterceptResult(list)
    }

    /**
     * Collects multiples of the interval until one reaches the last index. For 10 pages and
     * interval 3 this gives 3, 6, 9. For 5 pages it gives 3 and 6, where 6 matches no page. Index
     * 0 is never chosen. A null, zero or negative interval, or fewer than two pages, gives no
     * positions.
     */
    private fun pagePositions(pageCount: Int, pageInterval: Int?): Set<Int> {
        return if (pageInterval != null && pageInterval > 0) {
            val positions: MutableSet<Int> = LinkedHashSet()
            var current = 0
            while (current < pageCount - 1) {
                current += pageInterval
                positions.add(current)
            }
            positions
        } else {
            emptySet()
        }
    }

    private fun toPage(customView: AbsNovPageView): PageData {
        val pageDecoration = wrapView(customView)
        // The index given here is overwritten when insertPageAds renumbers all pages.
        return PageData(0, listOf(pageDecoration))
    }
}
