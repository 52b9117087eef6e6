/*
 * Stores one book's chapter index and page in a store opened lazily under the given name. savePage
 * ignores a null or empty chapter index, and getPage falls back to 0.
 */
package com.bytedance.sdk.djx.proguard2.cache

import com.bytedance.sdk.djx.utils.SP
import com.bytedance.sdk.djx.utils.SPUtils

class ReaderProgressStore(private val name: String) : ReaderProgress {

    private val sp: SPUtils by lazy { SP.novReader(name) }

    override fun getChapterIndex(): String {
        return sp.getString("chapter_index")
    }

    override fun getPage(): Int {
        return sp.getInt("page", 0)
    }

    override fun savePage(chapterIndex: String?, page: Int) {
        if (!chapterIndex.isNullOrEmpty()) {
            sp.put("chapter_index", chapterIndex)
            sp.put("page", page)
        }
    }

}
