/*
 * Stores and returns a book's last position: chapter index string and page number.
 */
package com.bytedance.sdk.djx.proguard2.cache

/**
 * Where a reader left a book: the chapter index and the page in it.
 */
interface ReaderProgress {
    fun getChapterIndex(): String

    fun getPage(): Int

    fun savePage(chapterIndex: String?, page: Int)
}
