/*
 * Extension helpers that read a page's decorations. They pick out text lines, collect paragraph
 * ids, check for custom lines and test lock state against chapter data; toPublish and toPublishMap
 * reuse toParaIds to turn a page into a NovPage and a map.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import com.bytedance.sdk.djx.proguard2.p.ChapterData
import com.bytedance.sdk.djx.proguard2.customview.CustomLine
import com.bytedance.sdk.djx.proguard2.model.PageData
import com.bytedance.sdk.djx.proguard2.model.PageDecoration
import com.bytedance.sdk.djx.proguard2.model.TextLine
import com.bytedance.sdk.djx.proguard2.page.SpecialPageData
import com.bytedance.sdk.nov.api.model.NovPage

fun PageData.findFirstTextLine(): TextLine {
    // first() throws NoSuchElementException when the page holds no TextLine, so callers need a
    // page that has text.
    return this.decorations.filterIsInstance<TextLine>().first()
}

fun List<PageDecoration>.toParaIds(): List<String> {
    // Several lines of one paragraph share a paraId; distinct keeps one copy of each, in
    // first-seen order.
    return this.mapNotNull {
        if (it is TextLine) {
            it.paraId.toString()
        } else {
            null
        }
    }.distinct()
}

fun PageData.hasLocker(): Boolean {
    return this.decorations.filterIsInstance<CustomLine>().isNotEmpty()
}

fun PageData.toPublish(): NovPage {
    return NovPage(
        pageIndex,
        chapterId,
        title.orEmpty(),
        decorations.toParaIds()
    )
}

fun PageData.toPublishMap(): Map<String, Any> {
    return linkedMapOf(
        "pageCount" to pageCount,
        "pageInfo" to toPublish(),
        "isContentPage" to (this !is SpecialPageData)
    )
}

fun PageData.needBlock(indexData: ChapterData): Boolean =
    decorations.filterIsInstance<TextLine>().any {
        !indexData.isUnlockedAt(it.paraId)
    }
