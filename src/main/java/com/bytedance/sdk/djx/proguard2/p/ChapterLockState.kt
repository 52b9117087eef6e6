/*
 * Extends the page lock state so that a page carrying a CustomLine decoration is never reported as
 * locked. It adds helpers that reload or switch chapters by first marking the chapter current and
 * then fetching it.
 */
package com.bytedance.sdk.djx.proguard2.p

import com.bytedance.sdk.djx.proguard2.page.PageLockState
import com.bytedance.sdk.djx.proguard2.customview.CustomLine

class ChapterLockState : PageLockState() {

    override fun isLocked(): Boolean {
        return findLockLine() == null && super.isLocked()
    }

    fun findLockLine(): CustomLine? {
        return currentPage()?.decorations?.firstOrNull { it is CustomLine } as? CustomLine
    }

    fun reloadCurrentChapter(curChapter: Boolean, chapterId: String?) {
        // Does nothing when there is no current chapter page, even if an id is passed.
        val chapter = currentChapterPage() ?: return
        // Reloads the passed id when switching to it, else the chapter of the current page.
        loadChapter(if (curChapter && chapterId != null) chapterId else chapter.chapterId, true)
    }

    fun loadChapter(chapterId: String, global: Boolean) {
        setCurrentChapter(chapterId)
        fetchChapter(chapterId, global)
    }
}
