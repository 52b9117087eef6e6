package com.bytedance.sdk.djx.proguard2.shortstory

import com.bytedance.sdk.djx.net.ApiConstants

/**
 * Every URL reads the host on every call.
 */
object ShortStoryUrls {

    private fun getHostWithPath(): String = ApiConstants.getHostWithPath()

    fun getCategoryListUrl() = getHostWithPath() + "/shortstory/category_list"
    fun getStoryListUrl() = getHostWithPath() + "/shortstory/story_list"
    fun getChapterListUrl() = getHostWithPath() + "/shortstory/chapter_list"
    fun getChapterContentUrl() = getHostWithPath() + "/shortstory/chapter_content"
    fun getFavoriteUrl() = getHostWithPath() + "/shortstory/favorite"
    fun getFavoriteListUrl() = getHostWithPath() + "/shortstory/favorite_list"
    fun getHistoryListUrl() = getHostWithPath() + "/shortstory/history_list"
    fun getActionReportUrl() = getHostWithPath() + "/shortstory/action_report"
    fun getUnlockUrl() = getHostWithPath() + "/shortstory/unlock"
}
