/*
 * Implements INovService by handing each call to one of three delegates: signing, login state,
 * login and logout go to EMBaseSdk.service(); story lists, search and favorite changes go to
 * StoryRepository; log uploads go to EventLogger. Only login and logout adapt their callback,
 * wrapping the INovCallback in NovUserCallbackAdapter so results come back through the shared
 * service's callback type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.novwidget

import com.bytedance.sdk.djx.EMBaseSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.bytedance.sdk.djx.proguard2.catalog2.EventLogger
import com.bytedance.sdk.djx.proguard2.catalog2.StoryRepository
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.INovService
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovLog
import com.bytedance.sdk.nov.api.model.NovStory

/**
 * Thin bridge onto the shared service and StoryRepository and EventLogger; nothing is cached here.
 */
object NovServiceImpl : INovService {

    /**
     * Passes both outcomes of the shared service's user callback on to the caller's INovCallback;
     * when the caller gave null, success and error are both dropped without any error.
     */
    private class NovUserCallbackAdapter(
        private val callback: INovCallback<DJXUser>?
    ) : IDJXService.IDJXCallback<DJXUser> {

        override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
            callback?.onSuccess(user, others)
        }

        override fun onError(error: DJXError) {
            callback?.onError(error)
        }
    }

    /**
     * Creates a new adapter on each call, so every login or logout gets its own wrapper.
     */
    fun toUserCallback(callback: INovCallback<DJXUser>?): IDJXService.IDJXCallback<DJXUser> {
        return NovUserCallbackAdapter(callback)
    }

    override fun getSignString(
        url: String?,
        method: String?,
        timestamp: Long,
        params: Map<String, String>?
    ): String? {
        return EMBaseSdk.service().getSignString(url, method, timestamp, params)
    }

    override fun getStoryFavorite(
        page: Int,
        pageSize: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        StoryRepository.fetchStoryList(page, pageSize, callback)
    }

    override fun getStoryHistory(
        page: Int,
        pageSize: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        StoryRepository.fetchStoryRange(page, pageSize, callback)
    }

    override fun isLogin(): Boolean {
        return EMBaseSdk.service().isLogin
    }

    override fun login(account: String?, callback: INovCallback<DJXUser>?) {
        EMBaseSdk.service().login(account, toUserCallback(callback))
    }

    override fun logout(callback: INovCallback<DJXUser>?) {
        EMBaseSdk.service().logout(toUserCallback(callback))
    }

    override fun requestCategoryList(callback: INovCallback<List<NovCategory>>?) {
        StoryRepository.fetchCategories(callback)
    }

    override fun requestStoryByCategory(
        categoryId: Int?,
        page: Int,
        pageSize: Int,
        sort: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // The repository takes sort before the paging values, so the arguments are reordered here;
        // for example, categoryId 3, page 1, pageSize 20 and sort 0 are passed as (3, 0, 1, 20).
        StoryRepository.fetchStoriesByCategory(categoryId, sort, page, pageSize, callback)
    }

    override fun requestStoryByIds(
        ids: List<Int>?,
        page: Int,
        pageSize: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        StoryRepository.fetchStoriesByIds(ids, page, pageSize, callback)
    }

    override fun requestStoryFeed(
        page: Int,
        pageSize: Int,
        sort: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // Arguments go in as sort, pageSize, page, which reverses this method's paging order; page
        // 2, pageSize 10 and sort 1 are passed as (1, 10, 2).
        StoryRepository.fetchStoriesPage(sort, pageSize, page, callback)
    }

    override fun searchStory(
        keyword: String?,
        exact: Boolean,
        page: Int,
        pageSize: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // The flag sent is the negation of exact: exact true passes false, and exact false passes
        // true.
        StoryRepository.searchStories(keyword, !exact, page, pageSize, callback)
    }

    override fun storyFavorite(storyId: Int, callback: INovCallback<Boolean>?) {
        // Favoriting and cancelling share updateStoryStatus and differ only in the flag, which is
        // true to add and false to cancel.
        StoryRepository.updateStoryStatus(storyId, true, callback)
    }

    override fun storyFavoriteCancel(storyId: Int, callback: INovCallback<Boolean>?) {
        StoryRepository.updateStoryStatus(storyId, false, callback)
    }

    override fun uploadStoryLog(novLog: NovLog) {
        EventLogger.logEvent(novLog)
    }
}
