/*
 * Sends form-encoded POST requests for a book's chapter list and for one chapter's content. Both
 * carry the common parameters plus book_id, and the content request also carries the chapter
 * index. The replies are passed to ChapterListCallback or ChapterContentCallback, which parse them
 * and call the given callback.
 */
package com.bytedance.sdk.djx.proguard2.api

import com.bytedance.sdk.djx.net.NetClient
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.response.ChapterDetailResponse
import com.bytedance.sdk.djx.proguard2.response.ChapterListResponse
import com.bytedance.sdk.djx.proguard2.shortstory.ShortStoryUrls

object NovChapterApi {
  fun fetchChapterList(bookId: String, callback: IApiCallback<ChapterListResponse>?) {
    val url: String = ShortStoryUrls.getChapterListUrl()
    NetClient.post()
      .url(url)
      .addHeader("Content-Type", "application/x-www-form-urlencoded")
      .params(buildParams())
      .addParam("book_id", bookId)
      .go(ChapterListCallback(callback))
  }

  /**
   * The index is sent as its decimal string. The method does no range check, so a negative or
   * out-of-range value is sent to the server as given.
   */
  fun fetchChapterContent(bookId: String, index: Int, callback: IApiCallback<ChapterDetailResponse>?) {
    val url: String = ShortStoryUrls.getChapterContentUrl()
    NetClient.post()
      .url(url)
      .addHeader("Content-Type", "application/x-www-form-urlencoded")
      .params(buildParams())
      .addParam("book_id", bookId)
      .addParam("index", index.toString())
      .go(ChapterContentCallback(callback))
  }


  /**
   * A fresh copy of the common parameters is made for each call, and addParam adds the book and
   * index fields on top of it.
   */
  private fun buildParams(): Map<String?, String?>? {
    val map: MutableMap<String?, String?> = HashMap<String?, String?>()
    map.putAll(NetClient.getCommonParams())
    return map
  }
}
