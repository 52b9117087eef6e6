/*
 * Hosts a home screen with a horizontal recommendation grid, a row of category tabs and a
 * two-column staggered story feed, all inside a scroller with pull-to-refresh. A presenter built
 * from the widget params loads data and calls back into this view: showCategories rebuilds the
 * tabs, appendStories fills the recommendation grid, showStories fills the feed, and showLoading
 * swaps the hint text. After each data callback, updateEmptyState decides whether content or the
 * error view shows. Call order matters: initView binds views and sets up both lists, processLogic
 * starts the first load and registers the bus listener, and onDetach removes that listener.
 * onFragmentShow and onFragmentHide resume and reset both exposure trackers and share
 * showStartTime to measure how long the page stays visible.
 */
package com.bytedance.sdk.djx.proguard2.home

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.category.CategoryTabView
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderNavigator
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.core.DevInfo
import com.bytedance.sdk.djx.core.business.base.BaseContract
import com.bytedance.sdk.djx.core.business.base.FragMvpProxy
import com.bytedance.sdk.djx.core.business.view.refresh.DJXDmtRefreshView
import com.bytedance.sdk.djx.core.business.view.refresh.DJXRefreshLayout
import com.bytedance.sdk.djx.core.business.view.refresh.DJXRefreshLayout2
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder
import com.bytedance.sdk.djx.core.business.view.rv.decoration.GridItemDecoration
import com.bytedance.sdk.djx.core.business.view.rv.decoration.StaggeredItemDecoration
import com.bytedance.sdk.djx.core.business.view.scroll.DJXScrollerLayout
import com.bytedance.sdk.djx.core.log.T2WLog
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.model.SourceMode
import com.bytedance.sdk.djx.model.ev.BEHomeFirstFrame
import com.bytedance.sdk.djx.model.ev.BEHomeLoadFrame
import com.bytedance.sdk.djx.proguard2.applog.AppEventTracker
import com.bytedance.sdk.djx.utils.NetworkUtils
import com.bytedance.sdk.djx.utils.UIUtil
import com.bytedance.sdk.djx.utils.bus.BusEvent
import com.bytedance.sdk.djx.utils.bus.DJXBus
import com.bytedance.sdk.djx.utils.bus.IBusListener
import com.bytedance.sdk.nov.api.iface.INovHomeListener
import com.bytedance.sdk.nov.api.model.NovCategory
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.bytedance.sdk.nov.novsdk_core.R

class HomeWidgetFragment(widgetParam: NovWidgetHomeParams) : FragMvpProxy(), StoryContract.HomeContractView {
    val widgetParams: NovWidgetHomeParams
    private var errorView: View? = null
    private var loadingView: View? = null
    private var refreshLayout: DJXRefreshLayout2? = null
    private var scrollerLayout: DJXScrollerLayout? = null
    private var categoryContainer: LinearLayout? = null
    private var recommendRecycler: RecyclerView? = null
    private var feedRecycler: RecyclerView? = null
    private var hintText: TextView? = null
    private var recommendAdapter: CategoryAdapter? = null
    private var feedAdapter: StoryAdapter? = null
    private val sessionTracker: AppEventTracker
    private val recommendExposure: ExposureTracker
    private val feedExposure: ExposureTracker
    /**
     * Holds the elapsedRealtime of the latest onFragmentShow, or -1 when no show period is open.
     * onFragmentHide reports a stay duration only while this value is positive.
     */
    private var showStartTime: Long
    private val log: T2WLog
    private val busListener: IBusListener

    /**
     * Casts mPresenter, so it is only usable after bindPresenter has supplied the
     * WidgetHomePresenter from createPresenter.
     */
    private val presenter: StoryContract.HomeContractPresenter
        get() = mPresenter as StoryContract.HomeContractPresenter

    init {
        this.sessionTracker = AppEventTracker.forHomepage()
        this.recommendExposure = ExposureTracker()
        this.feedExposure = ExposureTracker()
        this.showStartTime = -1
        this.log = T2WLog("nov_home")
        this.widgetParams = widgetParam
        // Listens to both frame event types but forwards one to the log only when its source is
        // MINI_STORY; events from any other source are ignored.
        this.busListener = object : IBusListener {
            override fun onBusEvent(event: BusEvent?) {
                if (event is BEHomeFirstFrame) {
                    val e = event as BEHomeFirstFrame
                    if (e.mSource === SourceMode.MINI_STORY) {
                        log.sendFirstFrame(e.mPosition)
                    }
                } else if (event is BEHomeLoadFrame) {
                    val e = event as BEHomeLoadFrame
                    if (e.mSource === SourceMode.MINI_STORY) {
                        log.sendLoad(e.mPosition)
                    }
                }
            }
        }
    }

    /**
     * Returns a new presenter on each call, already configured with the widget params and this
     * fragment's log.
     */
    public override fun bindPresenter(): BaseContract.BasePresenter<*> {
        return createPresenter()
    }

    public override fun getLayoutId(): Any {
        return R.layout.D0
    }

    public override fun initData(savedInstanceState: Bundle?) {
        log.sendInit()
    }

    /**
     * bindViews must run first, because the later setup steps use the recyclers and layouts it
     * looks up; before that the null-safe calls would do nothing.
     */
    public override fun initView(view: View?) {
        bindViews()
        setupListeners()
        setupRecommendList()
        setupFeedList()
    }

    override fun onDetach() {
        super.onDetach()
        DJXBus.getInstance().removeListener(busListener)
    }

    /**
     * Resets both exposure trackers before computing stay time. For example, a show at 10000 ms
     * and a hide at 13500 ms reports 3500 ms. Setting showStartTime back to -1 keeps a second hide
     * from reporting again.
     */
    override fun onFragmentHide() {
        super.onFragmentHide()
        recommendExposure.reset()
        feedExposure.reset()
        if (showStartTime > 0) {
            val duration: Long = SystemClock.elapsedRealtime() - showStartTime
            StoryTracker.reportStayCategory("homepage", duration)
            showStartTime = -1
        }
        log.setIsFragmentShow(false)
    }

    override fun onFragmentShow() {
        super.onFragmentShow()
        recommendExposure.resume()
        feedExposure.resume()
        sessionTracker.reportAppActivate()
        // Starts the stay-time window that onFragmentHide closes.
        showStartTime = SystemClock.elapsedRealtime()
        StoryTracker.reportEnterCategory("homepage")
        log.setIsFragmentShow(true)
        log.sendTotalLog()
    }

    /**
     * Starts the first load with the same loadStories plus refresh(true) pair used by refresh, the
     * error retry and pull-to-refresh. The bus listener is added only here, which pairs it with
     * the removal in onDetach.
     */
    override fun processLogic() {
        super.processLogic()
        log.sendViewFinish()
        presenter.loadStories()
        presenter.refresh(true)
        DJXBus.getInstance().addListener(busListener)
    }

    override fun refresh() {
        super.refresh()
        val act: Activity? = getMyActivity()
        // Skips reloading when there is no activity or it is finishing, so no requests start for a
        // screen that is going away.
        if (act == null || act.isFinishing()) {
            return
        }
        presenter.loadStories()
        presenter.refresh(true)
    }

    override fun scrollToTop() {
        super.scrollToTop()
        val act: Activity? = getMyActivity()
        if (act == null || act.isFinishing()) {
            return
        }
        // Posting defers the scroll to a later pass of the UI thread's queue, after work already
        // queued there, such as a pending layout.
        scrollerLayout?.post(object : Runnable {
            override fun run() {
                scrollerLayout?.scrollTo(0, 0)
            }
        })
    }

    private fun bindViews() {
        // Applies the top offset, converted from dp to px, only when it is zero or more; a
        // negative value leaves the layout's spacer height unchanged.
        if (widgetParams.topOffset >= 0) {
            val topSpacer: View? = findById(R.id.E3)
            if (topSpacer != null) {
                val lp: ViewGroup.LayoutParams = topSpacer.getLayoutParams()
                lp.height = UIUtil.dp2px(widgetParams.topOffset)
                topSpacer.setLayoutParams(lp)
            }
        }
        errorView = findById(R.id.w3)
        loadingView = findById(R.id.y3)
        refreshLayout = findById(R.id.B3) as DJXRefreshLayout2?
        scrollerLayout = findById(R.id.C3) as DJXScrollerLayout?
        categoryContainer = findById(R.id.D3) as LinearLayout?
        recommendRecycler = findById(R.id.A3) as RecyclerView?
        feedRecycler = findById(R.id.z3) as RecyclerView?
        hintText = findById(R.id.x3) as TextView?
        refreshLayout?.setVisibility(View.GONE)
        errorView?.setVisibility(View.GONE)
        loadingView?.setVisibility(View.VISIBLE)
        hintText?.setVisibility(View.GONE)
        // Tapping the error view retries the full load and adds one to the log's request retry
        // count.
        errorView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                presenter.loadStories()
                log.setReqRetryNum(log.getReqRetryNum() + 1)
                presenter.refresh(true)
            }
        })
    }

    private fun setupFeedList() {
        // Two vertical staggered columns with 16dp item spacing.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        feedRecycler?.setLayoutManager(layoutManager)
        val itemSpace = UIUtil.dp2px(16.0f)
        val staggeredItemDecoration = StaggeredItemDecoration(itemSpace, 0)
        feedRecycler?.addItemDecoration(staggeredItemDecoration)
        val adapter = StoryAdapter(requireContext())
        feedAdapter = adapter
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            // Only NovStory items react. The click is reported, the host's homeListener (if set)
            // gets the story with module "feed", and then the reader opens for that story using
            // the widget's reader config.
            override fun onItemClick(view: View?, item: Any?, holder: BaseViewHolder?, position: Int) {
                if (item is NovStory) {
                    val story = item as NovStory
                    val tracker: StoryTracker = StoryTracker
                    tracker.reportClickContent(story, "homepage")
                    val homeListener: INovHomeListener? = widgetParams.homeListener
                    if (homeListener != null) {
                        val extra: MutableMap<String, Any?> = HashMap()
                        extra["module"] = "feed"
                        homeListener.onItemClick(story, extra)
                    }
                    ReaderNavigator.openReader(
                        1,
                        NovWidgetReaderParams(story, widgetParams.readerConfig)
                    )
                }
            }

            // Returning true consumes the long press, so it triggers nothing else.
            override fun onItemLongClick(v: View?, item: Any?, holder: BaseViewHolder?, position: Int): Boolean {
                return true
            }
        })
        feedRecycler?.setAdapter(adapter)
        // Feed exposures go through FeedExposureListener, which reports them as homepage client
        // shows.
        feedExposure.bind(feedRecycler, FeedExposureListener())
    }

    private fun setupRecommendList() {
        recommendRecycler?.setHasFixedSize(true)
        // In a horizontal GridLayoutManager the span count is the number of rows. It starts at 3
        // and appendStories later changes it to fit the list size.
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL)
        recommendRecycler?.setLayoutManager(layoutManager)
        val itemSpace = UIUtil.dp2px(6.0f)
        val gridItemDecoration = GridItemDecoration(context, 0, itemSpace)
        recommendRecycler?.addItemDecoration(gridItemDecoration)
        val adapter = CategoryAdapter(requireContext())
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            // Same flow as the feed click, except the module reported to the host is "recommend".
            override fun onItemClick(view: View?, o: Any?, holder: BaseViewHolder?, pos: Int) {
                if (o is NovStory) {
                    val story: NovStory = o as NovStory
                    val tracker: StoryTracker = StoryTracker
                    tracker.reportClickContent(story, "homepage")
                    val homeListener: INovHomeListener? = widgetParams.homeListener
                    if (homeListener != null) {
                        val extra: MutableMap<String, Any?> = HashMap()
                        extra["module"] = "recommend"
                        homeListener.onItemClick(story, extra)
                    }
                    ReaderNavigator.openReader(
                        1,
                        NovWidgetReaderParams(story, widgetParams.readerConfig)
                    )
                }
            }

            override fun onItemLongClick(view: View?, o: Any?, holder: BaseViewHolder?, pos: Int): Boolean {
                return true
            }
        })
        recommendAdapter = adapter
        recommendRecycler?.setAdapter(adapter)
        recommendExposure.bind(recommendRecycler, RecommendExposureListener())
    }

    private fun setupListeners() {
        scrollerLayout?.setOnVerticalScrollChangeListener(object : DJXScrollerLayout.OnScrollChangeListener {
            override fun onScrollChange(layout: View?, scrollY: Int, deltaY: Int, distance: Int) {
                // The delta is scrollY minus deltaY. For example, 900 - 850 gives 50. A positive
                // delta while the scroller is at the bottom requests the next page with
                // refresh(false). Both exposure trackers receive the same delta.
                val scrollDelta: Int = scrollY - deltaY
                if (scrollerLayout?.isScrollBottom() == true && scrollDelta > 0) {
                    presenter.refresh(false)
                }
                recommendExposure.onScrolled2(recommendRecycler, 0, scrollDelta)
                feedExposure.onScrolled2(feedRecycler, 0, scrollDelta)
            }
        })
        refreshLayout?.setRefreshHeight(UIUtil.dp2px(50.0f))
        refreshLayout?.setPullToRefreshHeight(UIUtil.dp2px(55.0f))
        refreshLayout?.setRefreshOffset(UIUtil.dp2px(22.0f))
        refreshLayout?.setRefreshView(DJXDmtRefreshView(context))
        // Load-more on the refresh layout is off; paging is triggered by the bottom check in the
        // scroll listener above.
        refreshLayout?.setLoadEnable(false)
        refreshLayout?.setOnRefreshListener(object : DJXRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // With no active network, shows a toast and stops the refresh spinner, because no
                // request will arrive to stop it.
                if (NetworkUtils.isActive(context)) {
                    presenter.loadStories()
                    presenter.refresh(true)
                    return
                }
                ToastUtil.show(context, "网络信号差，请检查网络")
                refreshLayout?.setRefreshing(false)
            }
        })
        // Pull-to-refresh is on only when the widget params allow it.
        refreshLayout?.setRefreshEnable(widgetParams.canPullRefresh)
    }

    private fun updateEmptyState() {
        // The error text depends on teenager mode. The check is repeated on every update, so a
        // mode change shows up on the next data callback.
        val privacyController: IDJXPrivacyController = DevInfo.getPrivacyController()
        if (privacyController.isTeenagerMode()) {
            (errorView as? TextView)?.setText(R.string.a0)
        } else {
            (errorView as? TextView)?.setText(R.string.X)
        }
        // Each flag is true only for an adapter that exists and has zero items. The error view
        // appears only when both lists are empty; otherwise content is shown. In both cases the
        // loading view is hidden.
        val isEmpty: Boolean = recommendAdapter?.getItemCount() == 0
        val isFeedEmpty: Boolean = feedAdapter?.getItemCount() == 0
        if (isEmpty && isFeedEmpty) {
            refreshLayout?.setVisibility(View.GONE)
            errorView?.setVisibility(View.VISIBLE)
            loadingView?.setVisibility(View.GONE)
        } else {
            refreshLayout?.setVisibility(View.VISIBLE)
            errorView?.setVisibility(View.GONE)
            loadingView?.setVisibility(View.GONE)
        }
    }

    /**
     * New tabs start unchecked; showCategories checks the first one after building the row.
     */
    private fun createCategoryView(category: NovCategory?): CategoryTabView {
        val categoryView: CategoryTabView = CategoryTabView(requireContext())
        categoryView.category = category
        categoryView.setChecked(false)
        return categoryView
    }

    // Unchecks every category tab and returns the one showing the given category.
    private fun findCategoryView(category: NovCategory?): CategoryTabView? {
        if (category == null) {
            return null
        }
        var found: CategoryTabView? = null
        var i = 0
        val childCount = categoryContainer?.getChildCount() ?: 0
        while (i < childCount) {
            val child: View? = categoryContainer?.getChildAt(i)
            if (child is CategoryTabView) {
                val categoryTabView: CategoryTabView = child as CategoryTabView
                categoryTabView.setChecked(false)
                if (categoryTabView.category == category) {
                    found = categoryTabView
                }
            }
            i++
        }
        return found
    }

    /**
     * A null list changes nothing. An empty list keeps any existing tabs and just reveals them. A
     * non-empty list rebuilds the whole row and selects its first category.
     */
    override fun showCategories(categories: List<NovCategory?>?) {
        var childCount = 0
        if (categories == null) {
            return
        }
        if (categories.isEmpty()) {
            val categoryCount = categoryContainer?.getChildCount() ?: 0
            if (categoryCount > 0) {
                refreshLayout?.setVisibility(View.VISIBLE)
                errorView?.setVisibility(View.GONE)
                loadingView?.setVisibility(View.GONE)
                return
            }
            return
        }
        categoryContainer?.removeAllViews()
        for (category in categories) {
            val view: CategoryTabView = createCategoryView(category)
            // A click only acts on a tab that is not already checked. findCategoryView is called
            // to uncheck all tabs (its result is unused), then this tab is checked and the
            // presenter is told the selection.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (v is CategoryTabView) {
                        val categoryView: CategoryTabView = v as CategoryTabView
                        if (!categoryView.hasChecked) {
                            findCategoryView(categoryView.category)
                            categoryView.setChecked(true)
                            presenter.selectCategory(categoryView.category)
                        }
                    }
                }
            })
            // Each category adds a tab that wraps its content horizontally and fills the height,
            // followed by a 12dp-wide spacer. For example, three categories give six children, in
            // the order tab, spacer, tab, spacer, tab, spacer.
            categoryContainer?.addView(view, LinearLayout.LayoutParams(-2, -1))
            categoryContainer?.addView(View(context), UIUtil.dp2px(12.0f), 0)
        }
        categoryContainer?.scrollTo(0, 0)
        // The list is known to be non-empty here, so get(0) is in range. The first matching tab is
        // checked and reported to the presenter as the selection.
        val first: CategoryTabView? = findCategoryView(categories.get(0))
        if (first != null) {
            first.setChecked(true)
            presenter.selectCategory(categories.get(0))
        }
        // Reveals the content once the container has children; if the container was never found,
        // the count is 0 and visibility is left unchanged.
        childCount = categoryContainer?.getChildCount() ?: 0
        if (childCount > 0) {
            refreshLayout?.setVisibility(View.VISIBLE)
            errorView?.setVisibility(View.GONE)
            loadingView?.setVisibility(View.GONE)
        }
    }

    /**
     * Stops the refresh spinner. reset clears the feed before adding, for a fresh load; otherwise
     * the list is added after the existing items, as for the next page. The hint is then shown and
     * the empty state is re-evaluated.
     */
    override fun showStories(reset: Boolean, list: List<NovStory?>?) {
        refreshLayout?.setRefreshing(false)
        if (reset) {
            feedAdapter?.clear()
        }
        feedAdapter?.addAll(list)
        hintText?.setVisibility(View.VISIBLE)
        updateEmptyState()
    }

    override fun appendStories(list: List<NovStory?>?) {
        if (list != null && !list.isEmpty()) {
            val manager: RecyclerView.LayoutManager? = recommendRecycler?.getLayoutManager()
            if (manager is GridLayoutManager) {
                val gridLayoutManager: GridLayoutManager = manager as GridLayoutManager
                val count: Int = list.size
                // The number of rows follows the list size, capped at 3: one story gives 1 row,
                // two give 2, and three or more give 3. A null or empty list leaves the span count
                // unchanged.
                val columnCount: Int = if (count == 1) 1 else if (count == 2) 2 else 3
                if (columnCount != gridLayoutManager.getSpanCount()) {
                    gridLayoutManager.setSpanCount(columnCount)
                }
            }
        }
        refreshLayout?.setRefreshing(false)
        // Scrolls back to the start, then replaces all recommendation items rather than adding to
        // them.
        recommendRecycler?.scrollToPosition(0)
        recommendAdapter?.replaceItems(list)
        updateEmptyState()
    }

    override fun showLoading(isLoading: Boolean) {
        // Switches the hint between two string resources, depending on whether loading is in
        // progress.
        if (isLoading) {
            hintText?.setText(getResources().getText(R.string.Z))
        } else {
            hintText?.setText(getResources().getText(R.string.Y))
        }
    }

    override fun showError() {
    }

    /**
     * Gives the presenter the widget params and this fragment's T2WLog, so the presenter and the
     * fragment log to the same instance.
     */
    fun createPresenter(): StoryContract.HomeContractPresenter {
        val presenter = WidgetHomePresenter()
        presenter.params = widgetParams
        presenter.setLog(log)
        return presenter
    }
}
