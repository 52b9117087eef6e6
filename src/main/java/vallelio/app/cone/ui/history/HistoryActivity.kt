/*
 * Shows the drama history as a three-column grid that reloads on pull-to-refresh and pages on
 * scroll. initData starts the first load and passes each list the view model publishes to the
 * adapter. setupContentView wires the refresh gesture and a scroll listener that asks for the next
 * page once the last cell is visible. The activity uses each load's LiveData only to stop the
 * spinner or to clear loadingMore.
 */
package vallelio.app.cone.ui.history

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.ActivityHistoryBinding
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class HistoryActivity : BaseViewBindingActivity<ActivityHistoryBinding>() {

    val viewModel: HistoryViewModel by lazy {
        viewModelProvider[HistoryViewModel::class.java]
    }

    private val adapter: HistoryAdapter by lazy { HistoryAdapter(this) }

    /**
     * Stops a second next-page request while one is pending. onScrolled fires for every scroll
     * step, so without this flag scrolling past the end could start several loads. It is cleared
     * when the returned LiveData emits.
     */
    var loadingMore: Boolean = false

    override fun initData() {
        loadHistory()

        // Each emission is the whole accumulated list, not just the newest page.
        viewModel.dramaLiveData.observe(this) {
            adapter.setData(it)
        }
    }

    private fun loadHistory() {
        // The spinner is switched on here because initData also calls this method, where no
        // gesture started it. The first emission turns it off.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.refresh().observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.titleBinding.ivBack.onClick {
            finish()
        }
        binding.titleBinding.tvTitle.text = "历史记录"
        //下拉刷新监听
        binding.swipeRefreshLayout.setOnRefreshListener { loadHistory() }

        //加载更多监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!loadingMore) {
                    //最后一个可见的Item是否已是列表末尾
                    if ((recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() >= (recyclerView.layoutManager as GridLayoutManager).itemCount - 1 && viewModel.hasMoreData()) {
                        loadingMore = true
                        viewModel.loadNextPage().observe(this@HistoryActivity) {
                            loadingMore = false
                        }
                    }
                }
            }
        })
        binding.recyclerView.apply {
            adapter = this@HistoryActivity.adapter
            // A page of 6 * 3 items fills exactly six rows of this grid.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(SpacingItemDecoration(16))
        }
    }

}
