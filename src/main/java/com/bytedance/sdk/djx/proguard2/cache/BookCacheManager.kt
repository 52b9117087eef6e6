/*
 * Keeps saved per-book reading progress aligned with the account's book list. start registers a
 * bus listener and fetches the list unless a fetch has succeeded before. A token-update event
 * clears the matching book stores and fetches again. Each fetched book gets its current chapter
 * index saved at page 0.
 */
package com.bytedance.sdk.djx.proguard2.cache

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.ev.BETokenUpdate
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.api.NovActionApi
import com.bytedance.sdk.djx.proguard2.response.BookListResponse
import com.bytedance.sdk.djx.utils.SP
import com.bytedance.sdk.djx.utils.SPUtils
import com.bytedance.sdk.djx.utils.bus.BusEvent
import com.bytedance.sdk.djx.utils.bus.DJXBus
import com.bytedance.sdk.djx.utils.bus.IBusListener
import com.nativekv.NativeKV
import java.io.File

/**
 * 书籍缓存存储和管理
 */
object BookCacheManager {

    private val tokenListener = object : IBusListener {
        override fun onBusEvent(event: BusEvent?) {
            // Any other bus event is ignored.
            if (event is BETokenUpdate) {
                clearAndRequest()
            }
        }
    }

    fun start() {
        DJXBus.getInstance().addListener(tokenListener)
        // The flag is written only on success, so a failed fetch is retried on the next start.
        if (!sp.getBoolean("has_req_net", false)) {
            requestBookIndexes()
        }
    }

    private val sp: SPUtils by lazy { SP.novReader("cache_def") }

    /**
     * 书籍与其他数据隔离。比如token更换后，需要将sp值清空
     */
    fun clearStaleBooks() {
        val rootDir = NativeKV.getRootDir() ?: return
        val file = File(rootDir)
        val files = file.listFiles()
        files?.forEach {
            // Only extensionless files under the NativeKV root named with the nov_book_ prefix are
            // cleared; a null root or an unlistable directory clears nothing.
            if (it.extension.isEmpty() && it.name.startsWith("nov_book_")) {
                SPUtils.getInstance(it.name).clear()
            }
        }
    }

    private fun clearAndRequest() {
        clearStaleBooks()
        requestBookIndexes()
    }


    /**
     * 请求书籍列表，保存每本书当前章节的阅读进度
     */
    private fun requestBookIndexes() {
        NovActionApi.loadBooks(1, 50, object : IApiCallback<BookListResponse> {

            override fun onApiFailure(error: DJXError, response: BookListResponse?) {
            }

            override fun onApiSuccess(response: BookListResponse?) {
                // Set before seeding, so even an empty list counts as done.
                sp.put("has_req_net", true)
                response?.data?.forEach {
                    val s = it.bookId
                    // Seeding overwrites any page already saved for that book with 0.
                    ReaderProgressStore(s).savePage(it.story.index.toString(), 0)
                }
            }

        })
    }

}
