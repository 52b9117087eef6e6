/*
 * Builds the short-story API endpoint URLs by appending fixed paths to the host returned by
 * ApiConstants.getHostWithPath. The category and story list URLs are rebuilt on every call. The
 * other five are computed once when the object is initialized, so they keep the host in effect at
 * that moment.
 */
package com.bytedance.sdk.djx.proguard2.shortstory

import com.bytedance.sdk.djx.net.ApiConstants

object ShortStoryUrls {

    private fun getHostWithPath(): String = ApiConstants.getHostWithPath()

    fun getCategoryListUrl() = getHostWithPath() + "/shortstory/category_list"
    fun getStoryListUrl() = getHostWithPath() + "/shortstory/story_list"
    fun getChapterListUrl() = chapterListUrl
    fun getChapterContentUrl() = chapterContentUrl
    fun getFavoriteUrl() = favoriteUrl
    fun getFavoriteListUrl() = favoriteListUrl
    fun getHistoryListUrl() = historyListUrl
    fun getActionReportUrl() = actionReportUrl
    fun getUnlockUrl() = unlockUrl

    /**
     * These run in the object's initializer, so they are set before any getter can read them.
     */
    private val chapterListUrl = getHostWithPath() + "/shortstory/chapter_list"
    private val chapterContentUrl = getHostWithPath() + "/shortstory/chapter_content"
    private val favoriteUrl = getHostWithPath() + "/shortstory/favorite"
    private val favoriteListUrl = getHostWithPath() + "/shortstory/favorite_list"
    private val historyListUrl = getHostWithPath() + "/shortstory/history_list"
    private val actionReportUrl = getHostWithPath() + "/shortstory/action_report"
    private val unlockUrl = getHostWithPath() + "/shortstory/unlock"
}
