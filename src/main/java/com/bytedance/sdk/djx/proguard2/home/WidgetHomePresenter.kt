/*
 * Feeds the widget home view with categories and paged stories from NovCategoryApi and
 * NovStoryApi. Each entry point first checks the network and pushes an empty list to the view when
 * offline. loadStories flattens the children of the top-level categories and puts an "All" entry
 * first. refresh pages through stories ten at a time, guarded by the loading and hasMore flags
 * that its callbacks update. selectCategory fetches one unpaged batch for a category.
 */
package com.bytedance.sdk.djx.proguard2.home

import com.bytedance.sdk.djx.core.business.base.PresenterAbstract
import com.bytedance.sdk.djx.core.log.T2WLog
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.utils.NetworkUtils
import com.bytedance.sdk.djx.proguard2.api.NovCategoryApi
import com.bytedance.sdk.djx.proguard2.api.NovStoryApi
import com.bytedance.sdk.djx.proguard2.api.NovStoryApi.StoryParams
import com.bytedance.sdk.djx.proguard2.p.toNovStories
import com.bytedance.sdk.djx.proguard2.response.ApiResponse
import com.bytedance.sdk.djx.proguard2.response.BookListResponse
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams

/**
 * 桌面widget主界面Presenter
 * 1.展示网络分类数据，如没有网络展示为空
 * 2.分页加载
 */
class WidgetHomePresenter : PresenterAbstract<StoryContract.HomeContractView>(), StoryContract.HomeContractPresenter {
    /**
     * Stays true from the request until its callback, so overlapping refresh calls are dropped.
     */
    private var loading = false
    /**
     * The next page to request. It starts at 1, is reset by a refreshing call and advances only on
     * success.
     */
    private var page = 1
    private var hasMore = true
    /**
     * Supplies recPageSize for selectCategory; when null, 9 is used.
     */
    var params: NovWidgetHomeParams? = null
    private var log: T2WLog? = null

    fun setLog(log: T2WLog) {
        this.log = log
    }

    override fun loadStories() {
        if (!NetworkUtils.isActive(mView?.context)) {
            mView?.showCategories(emptyList())
            return
        }

        // 请求分类数据
        NovCategoryApi.fetchCategories(object : IApiCallback<ApiResponse> {
            // Only the children are listed, never the top-level categories themselves. Null data
            // yields a list that holds only "All".
            override fun onApiSuccess(data: ApiResponse?) {
                val stories = mutableListOf<NovCategory>()
                data?.data?.let {
                    for (item in it) {
                        val t = item.children
                        if (t != null && t.isNotEmpty()) {
                            stories.addAll(t)
                        }
                    }
                }
                insertAllCategory(stories)
                mView?.showCategories(stories)
            }

            // On failure the view gets a truly empty list, without the "All" entry.
            override fun onApiFailure(error: DJXError, data: ApiResponse?) {
                mView?.showCategories(emptyList())
            }
        })
    }

    /**
     * 在列表头部插入“全部”分类
     */
    private fun insertAllCategory(categories: MutableList<NovCategory>?) {
        categories?.let {
            // Only the name is set on this entry.
            val category = NovCategory()
            category.name = "全部"
            categories.add(0, category)
        }
    }

    override fun refresh(isRefresh: Boolean) {
        // The offline check comes before the loading guard, so an empty result is shown even while
        // a request is pending.
        if (!NetworkUtils.isActive(mView?.context)) {
            mView?.showStories(isRefresh, emptyList())
            return
        }
        if (loading){
            return
        }
        loading = true
        if (isRefresh) {
            page = 1
            hasMore = true
        }
        // loading is cleared here so that a later refresh(true) can reset paging and fetch again.
        if (!hasMore) {
            loading = false
            return
        }
        with(StoryParams()) {
            this.page = this@WidgetHomePresenter.page
            this.num = 10
            this.order = 1
            log?.sendReqBegin()
            NovStoryApi.fetchStory(this, object : IApiCallback<BookListResponse> {
                override fun onApiSuccess(data: BookListResponse?) {
                    // The first call fetches page 1 and the next non-refreshing call fetches page
                    // 2. A missing hasMore flag keeps the previous value.
                    this@WidgetHomePresenter.page++
                    loading = false
                    hasMore = data?.hasMore ?: hasMore
                    mView?.showLoading(hasMore)
                    mView?.showStories(isRefresh, data?.data?.toNovStories())
                    log?.sendReqEnd(
                        true,
                        0,
                        "",
                        null
                    )
                }

                // page is not advanced, so the next call retries the same page.
                override fun onApiFailure(error: DJXError, data: BookListResponse?) {
                    loading = false
                    mView?.showStories(isRefresh, emptyList())
                    log?.sendReqEnd(
                        false,
                        error.code,
                        error.msg,
                        null
                    )
                }
            })
        }
    }

    /**
     * This has no loading guard or paging. Results go to appendStories.
     */
    override fun selectCategory(category: NovCategory?) {
        if (!NetworkUtils.isActive(mView?.context)) {
            mView?.appendStories(emptyList())
            return
        }
        val param = StoryParams().apply {
            this.categoryId = category?.id
            num = params?.recPageSize ?: 9
            // Elvis binds tighter than ">", so id 5 gives order 3, and a null or zero id gives
            // order 2.
            order = if (category?.id ?: 0 > 0) { //具体分类与“全部”使用不同的排序
                3
            } else {
                2
            }
        }
        NovStoryApi.fetchStory(param, object : IApiCallback<BookListResponse> {
            override fun onApiSuccess(data: BookListResponse?) {
                mView?.appendStories(data?.data?.toNovStories())
            }

            override fun onApiFailure(error: DJXError, data: BookListResponse?) {
                mView?.appendStories(emptyList())
            }
        })
    }
}
