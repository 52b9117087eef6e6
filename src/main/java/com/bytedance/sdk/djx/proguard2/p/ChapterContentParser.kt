/*
 * Loads a chapter's HTML through ChapterDetailRequest and turns it into text segments. It also
 * builds a provider for the chapter's book id and name, and returns both together as a
 * ParseResult. The first segment is always the heading, tagged 1. One segment per paragraph
 * follows, each tagged 2, in document order.
 */
package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.djx.proguard2.page.BasePresenter
import org.jsoup.Jsoup
import com.bytedance.sdk.djx.proguard2.api.ChapterDetailRequest
import com.bytedance.sdk.djx.proguard2.client.ApiClient
import com.bytedance.sdk.djx.proguard2.w.ChapterInfoSource
import com.bytedance.sdk.djx.proguard2.z.BookData
import com.bytedance.sdk.djx.proguard2.model.TextSegment
import com.bytedance.sdk.djx.proguard2.z.ParseArgs
import com.bytedance.sdk.djx.proguard2.z.ParseResult

class ChapterContentParser : BasePresenter() {
    fun bind(args: ParseArgs): ParseResult<*> {
        val content = ChapterDetailRequest(callback).fetch(args.id).content
        val bookData = callback.bookInfoProvider.bookData
        val infoProvider = ChapterInfoProvider(args, bookData)
        val decorations = parseChapterParts(args.readerClient, args.id, content)
        return ParseResult(infoProvider, decorations)
    }

    private fun parseChapterParts(client: ApiClient, bookId: String, html: String): List<TextSegment> {
        val chapterPartList: ArrayList<TextSegment> = ArrayList()
        val bodyElements = Jsoup.parse(html).select("body")
        // A missing body or title yields an empty heading, which is still added as the first
        // segment.
        val headingLine = bodyElements.firstOrNull()?.select("title")?.firstOrNull()?.text()?.toTrimmedText() ?: ""
        chapterPartList.add(TextSegment(headingLine, 1))
        bodyElements.firstOrNull()?.select("p")?.forEach { el ->
            chapterPartList.add(
                    TextSegment(
                            el.attr("idx").toInt(),
                            el.text().toTrimmedText(),
                            2
                    )
            )
        }
        return chapterPartList
    }

    // Drops literal backslash-n sequences, trims chars up to space and removes ideographic spaces.
    private fun String.toTrimmedText(): String {
        // Literal backslash-n sequences are removed before trimming, so a trailing one cannot
        // shield whitespace from the trim.
        return Regex("\u3000").replace(replace("\\n", "").trim { it <= ' ' }, "")
    }

    class ChapterInfoProvider(private val args: ParseArgs, private val bookData: BookData) :
            ChapterInfoSource {

        /**
         * Both getters read through to the parse args and book data on every access instead of
         * caching values.
         */
        override val bookId: String
            get() = args.id
        override val bookName: String
            get() = bookData.title
    }

}
