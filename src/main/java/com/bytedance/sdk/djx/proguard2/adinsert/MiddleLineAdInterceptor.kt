/*
 * Inserts provider-supplied views as extra lines inside a chapter's pages. The interceptor first
 * lets the rest of the chain build pages. If a provider exists and returns an interval, it
 * flattens every page's decorations into one list and re-splits that list with PageLayout. The
 * split uses an AdInsertCallback, which appends an ad line on chosen pages once they hold the
 * provider's start line count. The new pages are then laid out and returned as a fresh result.
 */
package com.bytedance.sdk.djx.proguard2.adinsert

import com.bytedance.sdk.commonsdk.biz.proguard.display.PageLayout
import com.bytedance.sdk.djx.proguard2.interceptor.Interceptor
import com.bytedance.sdk.djx.proguard2.interceptor.InterceptResult
import com.bytedance.sdk.djx.proguard2.interceptor.PageSource
import com.bytedance.sdk.djx.proguard2.customview.CustomAdPageLine
import com.bytedance.sdk.djx.proguard2.reader.PageSplitHandler
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.model.PageDecoration
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider
import com.bytedance.sdk.nov.api.widget.AbsNovLineView

import java.util.LinkedList

/**
 * A null provider makes this interceptor pass the downstream result through unchanged.
 */
class MiddleLineAdInterceptor(private val lineAdProvider: INovMiddleLineAdProvider?) : Interceptor {

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): InterceptResult {
        val source = chain.source
        // Downstream interceptors run first, so insertion works on pages already split without
        // these ads.
        val result = chain.proceed(source)

        return if (null == lineAdProvider) {
            result
        } else {
            insertLineAds(lineAdProvider, source, result)
        }
    }

    private fun insertLineAds(lineAdProvider: INovMiddleLineAdProvider, source: PageSource, result: InterceptResult): InterceptResult {
        val pageCount = result.pageList.size
        val pagePositions = lineAdProvider.getInsertInterval(pageCount)

        if (pagePositions == null) {
            LG.i(TAG, "getInsertInterval is null.")
            return result
        }

        // These are page indices, not line indices, derived from the provider's interval.
        val insertPositions = insertPositions(pageCount, pagePositions)
        val readerClient = source.readerClient
        val rect = source.readerClient.rectProvider.rect
        val lineCount: Int = lineAdProvider.startLineNumber  // 端上开发者输入的lineCount

        val pageList = result.pageList
        // Merging the pages back into one line stream lets the re-split flow text around the
        // inserted lines.
        val flatList: MutableList<PageDecoration> = flattenLines(pageList)

        // The enter call comes before the split and the leave call comes after layout; an
        // exception in between skips the leave call.
        readerClient.chapterTracker.onChapterEnter(source.chapterInfoProvider.chapterName, source.chapterInfoProvider.chapterIndex)

        val pages: List<PageData> = PageLayout.splitPages(
            flatList,
            rect,
            AdInsertCallback(
                lineCount,
                insertPositions,
                lineAdProvider
            )
        )

        PageLayout.layoutPages(rect, pages)

        readerClient.chapterTracker.onChapterLeave(source.chapterInfoProvider.chapterName, source.chapterInfoProvider.chapterIndex)

        return InterceptResult(pages)
    }

    private fun flattenLines(pages: List<PageData>): MutableList<PageDecoration> {
        val flatList = LinkedList<PageDecoration>()

        pages.forEach { pageData ->
            val lineList = pageData.decorations
            flatList.addAll(lineList)
        }

        return flatList
    }

    /**
     * Picks every interval-th page counting from one, then drops the first and last page. For 10
     * pages and interval 3, the range gives 2, 5, 8, and all of them stay. Interval 1 gives 1
     * through 8. An interval of zero or less yields no positions.
     */
    private fun insertPositions(pageCount: Int, pagePositions: Int): Set<Int> {
        return if (pagePositions <= 0) {
            emptySet()
        } else {
            val pages = (pagePositions - 1 until pageCount).step(pagePositions).toMutableSet()
            pages.remove(0)
            pages.remove(pageCount - 1)
            pages
        }
    }

    class AdInsertCallback(private val lineCount: Int,
                           private val insertPos: Set<Int>,
                           private val lineAdProvider: INovMiddleLineAdProvider)
        : PageSplitHandler {
        /**
         * Called during the split. When the page being filled holds exactly the configured line
         * count and is a chosen page, it appends one ad line and returns that line's height;
         * otherwise it returns 0. The lineCount parameter is ignored in favour of the field. A
         * null view from the provider skips insertion for that page.
         */
        override fun onItemAdded(pageIndex: Int, decoList: MutableList<PageDecoration>, lineCount: Int): Float {
            if (decoList.size == this.lineCount && insertPos.contains(pageIndex)) {
                val customView: AbsNovLineView? = lineAdProvider.view
                if (null != customView) {
                    val pageDecoration: PageDecoration = CustomAdPageLine(customView)
                    decoList.add(pageDecoration)
                    return pageDecoration.getTotalHeight()
                }
            }
            return 0F
        }
    }

    companion object {
        private const val TAG = "CustomLineAdProcessor"
    }
}
