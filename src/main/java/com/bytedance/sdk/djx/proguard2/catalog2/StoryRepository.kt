package com.bytedance.sdk.djx.proguard2.catalog2

import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.net.api.BaseRsp
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.api.NovActionApi
import com.bytedance.sdk.djx.proguard2.api.NovCategoryApi
import com.bytedance.sdk.djx.proguard2.api.NovStoryApi
import com.bytedance.sdk.djx.proguard2.p.toNovStories
import com.bytedance.sdk.djx.proguard2.response.ApiResponse
import com.bytedance.sdk.djx.proguard2.response.BookListResponse
import com.bytedance.sdk.djx.proguard2.shortstory.NovErrCode
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory

object StoryRepository {

    /**
     * 拉取标签列表
     */
    fun fetchCategories(callback: INovCallback<List<NovCategory>>?) {
        // Results are delivered through CategoriesCallback, which casts the raw response data.
        NovCategoryApi.fetchCategories(CategoriesCallback(callback))
    }

    /**
     * 拉取短剧列表
     */
    fun fetchStoryList(
        start: Int,
        num: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // start and num go to loadChapters as given, with no range check here.
        NovActionApi.loadChapters(start, num, StoryListCallback(callback))
    }


    /**
     *
     * 根据 keyword 搜索短剧列表
     *
     * @param keyword 搜索关键字
     * @param isFuzzy 是否是模糊查找
     */
    fun searchStories(
        keyword: String?,
        isFuzzy: Boolean,
        page: Int,
        num: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // A null or empty keyword fails at once with SEARCH_QUERY_EMPTY and makes no request. A
        // keyword of only spaces is not empty and is sent.
        if (keyword == null || keyword.isEmpty()) {
            callback?.onError(
                DJXError.build(
                    NovErrCode.SEARCH_QUERY_EMPTY.code,
                    NovErrCode.SEARCH_QUERY_EMPTY.msg,
                )
            )
            // Returning here means the callback is invoked exactly once.
            return
        }

        val param = NovStoryApi.StoryParams().apply {
            // Only one field is set: wildcard for fuzzy search or title for exact match. For
            // example, with isFuzzy false, "abc" goes into title.
            if (isFuzzy) {
                wildcard = keyword
            } else {
                title = keyword
            }
            // The parameters shadow the StoryParams properties inside apply, so this. is needed to
            // write the property rather than the parameter.
            this.page = page
            this.num = num
        }

        NovStoryApi.fetchStory(param, SearchCallback(callback))
    }

    /**
     *
     * 根据标签 id 拉取短剧列表
     *
     * @param categoryId 标签 id
     * @param order 排序方式
     * @param page 页码
     * @param num 一页短剧个数
     */
    fun fetchStoriesByCategory(
        categoryId: Int?,
        order: Int,
        page: Int,
        num: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // Null, zero and negative ids are all rejected with QEQ_STORY_PARAMS before any request is
        // made.
        if (categoryId == null || categoryId <= 0) {
            callback?.onError(
                DJXError.build(
                    NovErrCode.QEQ_STORY_PARAMS.code,
                    NovErrCode.QEQ_STORY_PARAMS.msg
                )
            )
            return
        }

        val param = NovStoryApi.StoryParams().apply {
            // After the null check, categoryId is smart-cast to Int.
            this.categoryId = categoryId
            this.page = page
            this.order = order
            this.num = num
        }

        NovStoryApi.fetchStory(param, CategoryStoriesCallback(callback))
    }

    /**
     * 拉取短剧列表
     * @param ids 短剧 id 列表
     */
    fun fetchStoriesByIds(
        ids: List<Int>?,
        page: Int,
        num: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // A null or empty id list fails with QEQ_STORY_PARAMS2 and makes no request.
        if (ids == null || ids.isEmpty()) {
            callback?.onError(
                DJXError.build(
                    NovErrCode.QEQ_STORY_PARAMS2.code,
                    NovErrCode.QEQ_STORY_PARAMS2.msg
                )
            )
            return
        }

        val param = NovStoryApi.StoryParams().apply {
            // Ids are sent as strings, so [12, 7] becomes ["12", "7"].
            bookIds = ids.map { it.toString() }
            this.page = page
            this.num = num
            // Lookups by id always use order 0, and callers cannot change it.
            this.order = 0
        }

        NovStoryApi.fetchStory(param, IdStoriesCallback(callback))
    }

    /**
     * 分页拉取
     * @param order 排序方式
     */
    fun fetchStoriesPage(
        order: Int,
        num: Int,
        page: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // Sets no category, keyword or id filter, so only paging and order shape the request.
        val param = NovStoryApi.StoryParams().apply {
            this.page = page
            this.num = num
            this.order = order
        }

        NovStoryApi.fetchStory(param, PageStoriesCallback(callback))
    }

    /**
     * 拉取短剧列表
     */
    fun fetchStoryRange(
        start: Int,
        num: Int,
        callback: INovCallback<List<NovStory>>?
    ) {
        // Same adapter logic as fetchStoryList, but the request goes through loadBooks.
        NovActionApi.loadBooks(start, num, StoryRangeCallback(callback))
    }

    /**
     * 更新短剧喜欢状态
     */
    fun updateStoryStatus(id: Int, isLike: Boolean, callback: INovCallback<Boolean>?) {
        // The numeric id is sent as its decimal string. isLike true marks the story as liked and
        // false clears it.
        NovActionApi.setFavorite(id.toString(), isLike, StatusCallback(callback))
    }

    /**
     * Adapter for loadChapters results.
     */
    private class StoryListCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                // A null response counts as hasMore true, so a caller paging on this flag will
                // keep requesting.
                hasMore = rsp?.hasMore ?: true
            }

            // Null data becomes an empty list, so onSuccess never receives null.
            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Same conversion as StoryListCallback, used for loadBooks.
     */
    private class StoryRangeCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                hasMore = rsp?.hasMore ?: true
            }

            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Same conversion, used for category requests.
     */
    private class CategoryStoriesCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                hasMore = rsp?.hasMore ?: true
            }

            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Same conversion, used for id lookups.
     */
    private class IdStoriesCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                hasMore = rsp?.hasMore ?: true
            }

            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Same conversion, used for plain paging.
     */
    private class PageStoriesCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                hasMore = rsp?.hasMore ?: true
            }

            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Same conversion, used for keyword search.
     */
    private class SearchCallback(private val callback: INovCallback<List<NovStory>>?) : IApiCallback<BookListResponse> {

        override fun onApiSuccess(rsp: BookListResponse?) {
            val others = DJXOthers().apply {
                hasMore = rsp?.hasMore ?: true
            }

            callback?.onSuccess(rsp?.data?.toNovStories() ?: mutableListOf(), others)
        }

        override fun onApiFailure(error: DJXError, rsp: BookListResponse?) {
            callback?.onError(error)
        }
    }

    /**
     * Unlike the story adapters, this one passes null instead of a DJXOthers, so there is no
     * hasMore flag.
     */
    private class CategoriesCallback(private val callback: INovCallback<List<NovCategory>>?) : IApiCallback<ApiResponse> {

        override fun onApiSuccess(rsp: ApiResponse?) {
            // The cast only checks that data is a List or null. Non-list data throws
            // ClassCastException, and element types are not checked until they are read.
            @Suppress("UNCHECKED_CAST")
            val ret: List<NovCategory>? = rsp?.data as List<NovCategory>?

            callback?.onSuccess(ret ?: mutableListOf(), null)
        }

        override fun onApiFailure(error: DJXError, rsp: ApiResponse?) {
            callback?.onError(error)
        }
    }

    private class StatusCallback(private val callback: INovCallback<Boolean>?) : IApiCallback<BaseRsp> {

        override fun onApiSuccess(rsp: BaseRsp?) {
            // Success always reports true, whatever isLike was, and the response body is not read.
            callback?.onSuccess(true, null)
        }

        override fun onApiFailure(error: DJXError, rsp: BaseRsp?) {
            callback?.onError(error)
        }
    }

}
