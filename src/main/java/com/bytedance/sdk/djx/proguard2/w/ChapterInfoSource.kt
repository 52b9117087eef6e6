/*
 * Implementers must give bookId and bookName. Unless overridden, chapterName is empty and
 * chapterIndex is 0.
 */
package com.bytedance.sdk.djx.proguard2.w

/**
 * The book and chapter a parsed chapter belongs to.
 */
interface ChapterInfoSource {
    val bookId: String
    val bookName: String
    val chapterName: String
        get() = ""
    val chapterIndex: Int
        get() = 0
}
