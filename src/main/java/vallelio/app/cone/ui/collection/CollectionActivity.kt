/*
 * Shows the collected dramas from CollectionViewModel in a three-column grid with pull-to-refresh
 * and paging. initData starts a refresh and passes each dramaList emission to the adapter, and the
 * refresh spinner is cleared when refreshState emits. The scroll listener asks for the next page
 * when the grid reaches its end, and loadingMore keeps it to one page request at a time. Tapping a
 * cell opens SkitsDetailActivity with that drama.
 */
package vallelio.app.cone.ui.collection

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.ActivityCollectionBinding
import vallelio.app.cone.databinding.ItemSkitsBinding
import vallelio.app.cone.ui.home.SkitsListAdapter
import vallelio.app.cone.ui.skits.SkitsDetailActivity
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.djx.model.DJXDrama

class CollectionActivity : BaseViewBindingActivity<ActivityCollectionBinding>() {
    val viewModel by lazy { getViewModelProvider().get(CollectionViewModel::class.java) }
    private val adapter by lazy {
        // Adds the watched-episode label from data.index and the tap handler on top of the shared
        // cell binding.
        object : SkitsListAdapter(this) {
            @SuppressLint("SetTextI18n")
            override fun bind(binding: ItemSkitsBinding, data: DJXDrama, position: Int) {
                super.bind(binding, data, position)
                binding.textView2.text = "已看到${data.index}集"
                binding.root.onClick {
                    ActivityUtil2.startActivityWithData(
                        this@CollectionActivity,
                        SkitsDetailActivity::class.java,
                        data
                    )
                }
            }
        }
    }
    /**
     * Set before loadMore and cleared when its LiveData emits, so scrolling during a load starts
     * no second request.
     */
    var loadingMore: Boolean = false

    override fun setupContentView() {
        super.setupContentView()
        binding.title.backButton.onClick { finish() }
        binding.title.titleView.text = "收藏"
        binding.refreshLayout.setOnRefreshListener { refreshData(this) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (loadingMore) return
                // The cast relies on the GridLayoutManager installed in setupContentView.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastItem = layoutManager.findLastVisibleItemPosition()
                val totalItems = layoutManager.itemCount
                // Load the next page once the last item is visible
                if (lastItem >= totalItems - 1 && viewModel.hasMore()) {
                    // For example, with 30 items the check passes once position 29 is visible.
                    loadingMore = true
                    viewModel.loadMore().observe(this@CollectionActivity) {
                        loadingMore = false
                    }
                }
            }
        })
        binding.recyclerView.run {
            adapter = this@CollectionActivity.adapter
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(SpacingItemDecoration(16))
        }
    }

    override fun initData() {
        loadData()
        viewModel.dramaList().observe(this) {
            adapter.setData(it)
        }
    }

    private fun loadData() {
        // The spinner is shown at once, and observing refreshState turns it off on the next
        // emission.
        binding.refreshLayout.isRefreshing = true
        viewModel.refreshState().observe(this) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    companion object {
        /**
         * Called from the refresh listener, so a pull reruns the same load as the first screen.
         */
        private fun refreshData(activity: CollectionActivity) {
            activity.loadData()
        }
    }
}
