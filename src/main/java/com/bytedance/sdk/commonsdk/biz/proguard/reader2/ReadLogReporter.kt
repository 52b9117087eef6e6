/*
 * Builds and sends reader analytics events through EventBuilder. Progress events read the current
 * page, chapter positions and book data from an ApiClient. getBookProgress turns chapter and page
 * position into a percentage, and buildLogEvent adds that value along with unlock progress and an
 * enter-source label. The other senders take a NovStory directly and return without sending when
 * required inputs are missing. The ad-related senders map the reward-ad mode to a short name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import com.bytedance.sdk.djx.proguard2.p.ChapterData
import com.bytedance.sdk.djx.proguard2.p.NovBookData
import com.bytedance.sdk.djx.proguard2.client.ApiClient
import com.bytedance.sdk.djx.proguard2.applog.EventBuilder
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig.NovRewardAdMode

import java.math.RoundingMode
import java.text.DecimalFormat

object ReadLogReporter {

    /**
     * 获取免费阅读进度
     */
    @Throws(IllegalArgumentException::class)
    fun getBookProgress(client: ApiClient): Float {
        // 免费阅读进度 = 当前章节序号 / 总章节数 + 当前章节阅读进度 / 总章节数
        val currentPage =
            client.controller.currentPageData ?: throw IllegalArgumentException("pageData is null")
        // This is the chapter's position from indexOfId, so the first chapter contributes 0 before
        // its own page progress is added.
        val readChapterFreeCount = client.indexProvider.indexOfId(currentPage.chapterId)
        val bookChapterCount = client.indexProvider.count
        // Worked example: 4 chapters, current chapter at position 1, page index 0 of 3 pages gives
        // 1/4 + (1/3)*(1/4) = 0.3333, i.e. 33.33, which CEILING rounding turns into 34; an empty
        // index yields 0.
        val bookProgress =
            if (bookChapterCount > 0) {
                val chapterProgress = readChapterFreeCount / bookChapterCount.toFloat()
                // Page index is zero-based, so the last page of a chapter counts as that chapter
                // fully read; a page count of 0 adds nothing.
                val currentChapterProgress = if (currentPage.pageCount > 0) {
                    (currentPage.pageIndex + 1) / currentPage.pageCount.toFloat()
                } else {
                    0f
                }
                val perChapterProgress = 1 / bookChapterCount.toFloat()
                // The "#" pattern has no decimals, so the percentage is rounded up to a whole
                // number before being parsed back to Float.
                val df = DecimalFormat("#")
                df.roundingMode = RoundingMode.CEILING
                df.format((chapterProgress + currentChapterProgress * perChapterProgress) * 100).toFloat()
            } else 0f
        return bookProgress
    }

    /**
     * 事件构建
     */
    fun buildLogEvent(
        name: String,
        enterFrom: Int,
        client: ApiClient?
    ): EventBuilder? {
        // Returns null and sends nothing when there is no client, no current page, or
        // getBookProgress throws; the last two cases are logged.
        val apiClient = client ?: return null
        val enterFromValue = getEnterFrom(enterFrom)
        val bookInfo = apiClient.bookInfoProvider.bookData
        val controller = apiClient.controller
        val currentPage = controller.currentPageData
        if (currentPage == null) {
            LG.e("NovReaderLog", "$name, event error by page=null")
            return null
        }
        val bookProgress = try {
            getBookProgress(apiClient)
        } catch (e: IllegalArgumentException) {
            LG.e("NovReaderLog", "sendReadLog argument exception: " + e.message)
            return null
        }

        val bookChapterCount = apiClient.indexProvider.count
        // Starts at the last chapter position and drops to the lowest position of any chapter that
        // has a locked point, i.e. the first chapter needing purchase.
        var readChapterCount = bookChapterCount - 1
        apiClient
            .indexProvider
            .items
            .forEach {
                if (it is ChapterData && it.hasLockedPoint()) {
                    val chapterFreeIndex = apiClient.indexProvider.indexOfId(it.index)
                    if (readChapterCount > chapterFreeIndex) readChapterCount = chapterFreeIndex
                }
            }

        //当前页面停留的章节(当前看到的章节需要进行购买)
        val purchasedProgress = if (bookChapterCount > 0) {
            (readChapterCount + 1) / bookChapterCount.toFloat() * 100
        } else {
            // Example: 10 chapters with the first locked chapter at position 3 give (3 + 1) / 10 *
            // 100 = 40; with no locked chapter the result is 100. An empty index gives Int 0
            // instead of a Float, and both are converted with toInt.
            0
        }

        return EventBuilder.newEvent(name)
            .addString("enter_from", enterFromValue)
            .addString("book_id", bookInfo.bookId)
            .addString("chapter_id", currentPage.chapterId)
            .addInt("free_progress", bookProgress.toInt())
            .addInt("unlock_progress", purchasedProgress.toInt())
    }

    /**
     * Maps the numeric entry source to its event label; any value other than 1 or 2 becomes
     * unknown.
     */
    fun getEnterFrom(enterFrom: Int): String {
        return when (enterFrom) {
            1 -> "homepage"
            2 -> "recommendpage"
            else -> "unknown"
        }
    }

    /**
     * The when has no else branch and covers both reward-ad modes, so a new mode must be added
     * here for this to compile.
     */
    fun getAdTypeName(mode: NovRewardAdMode): String {
        return when (mode) {
            NovRewardAdMode.MODE_SDK -> "sdk"
            NovRewardAdMode.MODE_CUSTOM -> "custom"
        }
    }

    /**
     * 阅读上报
     */
    fun sendReadEvent(enterFrom: Int, client: ApiClient?) {
        val event = buildLogEvent("story_read", enterFrom, client)
        event?.send()
    }

    /**
     * 阅读完成时间
     */
    fun sendOverEvent(enterFrom: Int, client: ApiClient?, stayTime: Long) {
        // The safe call stops at a null event, so stay_time is added and the event sent only when
        // buildLogEvent succeeded.
        val event = buildLogEvent("story_over", enterFrom, client)?.addLong("stay_time", stayTime) ?: return
        event.send()
    }

    /**
     * 阅读开始
     */
    fun sendPlayerActive(
        story: NovStory?,
        enterFrom: Int,
        client: ApiClient?
    ) {
        val enterFromValue = getEnterFrom(enterFrom)
        // A missing client, controller or current page falls back to chapter id "0"; a null story
        // sends book_id 0.
        val chapterId = client?.controller?.currentPageData?.chapterId ?: "0"
        EventBuilder.newEvent("storyplayer_active")
            .addLong("book_id", story?.id?.toLong() ?: 0)
            .addString("chapter_id", chapterId)
            .addString("enter_from", enterFromValue)
            .send()
    }

    /**
     * 阅读完整章节上报
     */
    fun sendChapterRead(
        story: NovStory?,
        enterFrom: Int,
        currentChapterId: String
    ) {
        val enterFromValue = getEnterFrom(enterFrom)
        EventBuilder.newEvent("chapter_read")
            .addLong("book_id", story?.id?.toLong() ?: 0)
            .addString("chapter_id", currentChapterId)
            .addString("enter_from", enterFromValue)
            .send()
    }

    fun sendExternalAdComplete(
        story: NovStory?,
        duration: Long
    ) {
        // Skips the event entirely for a null story or a non-positive duration.
        story ?: return
        if (duration <= 0L) return
        EventBuilder.newEvent("t_external_ad_complete")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .addLong("action_duration", duration)
            .send()
    }

    fun sendUnlockBegin(
        story: NovStory,
        mode: NovRewardAdMode?
    ) {
        EventBuilder.newEvent("t_unlock_begin")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .also {
                // ad_type is added only when a mode is known; sendUnlockEnd follows the same rule.
                if (mode != null)
                    it.addString("ad_type", getAdTypeName(mode))
            }
            .send()
    }

    fun sendExternalAdShow(story: NovStory?, cpm: String) {
        story ?: return
        EventBuilder.newEvent("t_external_ad_show")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .addString("cpm", cpm)
            .send()
    }

    fun sendExternalAdCheck(story: NovStory?, className: String, visibility: Int) {
        story ?: return
        EventBuilder.newEvent("t_external_ad_check")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .addString("class_name", className)
            .addInt("visibility_rate", visibility)
            .send()
    }

    fun sendUnlockEnd(success: Boolean, story: NovStory, duration: Long, mode: NovRewardAdMode?) {
        EventBuilder.newEvent("t_unlock_end")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .addInt("success", if (success) 1 else 0)
            .addString("duration", duration.toString())
            .also {
                if (mode != null)
                    it.addString("ad_type", getAdTypeName(mode))
            }
            .send()
    }

    fun sendCustomLock(enterFrom: Int, client: ApiClient) {
        // Returns without sending when book data is not NovBookData, carries no story, or no
        // current page exists.
        val bookInfo = client.bookInfoProvider.bookData as? NovBookData
        val story = bookInfo?.story ?: return
        val bookProgress = try {
            getBookProgress(client)
        } catch (e: IllegalArgumentException) {
            LG.e("NovReaderLog", "sendCustomLock argument exception: " + e.message)
            return
        }
        EventBuilder.newEvent("custom_lock")
            .addLong("book_id", story.id.toLong())
            .addInt("category_id", story.categoryId)
            .addString("enter_from", getEnterFrom(enterFrom))
            .addInt("percent", bookProgress.toInt())
            .send()
    }
}
