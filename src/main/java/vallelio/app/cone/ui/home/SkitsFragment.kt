/*
 * Shows a row of category labels above a three-column drama grid, with pull-to-refresh and paging
 * on scroll. Tapping a label and pulling to refresh both go through fetchSkits, which asks the
 * view model to switch category and stops the spinner when that request emits. The grid itself is
 * filled from the view model's dramas stream. The scroll listener and fetchSkits share loadingMore
 * and hasMore to decide when the next page may be requested.
 */
package vallelio.app.cone.ui.home

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.FragmentSkitsBinding
import vallelio.app.cone.databinding.ItemSkitsCategoryBinding
import vallelio.app.cone.ui.search.SearchActivity
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingFragment
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils

class SkitsFragment : BaseViewBindingFragment<FragmentSkitsBinding>() {
    /**
     * Position of the highlighted label in categoryAdapter; a tap updates it together with
     * category.
     */
    var selectedIndex = 0
    /**
     * Set before a loadMore request and cleared when its result arrives, so the many onScrolled
     * calls during one request start no second one.
     */
    var loadingMore = false
    private val viewModel by lazy {
        viewModelProvider[SkitsInfoViewModel::class.java]
    }
    var category: String = "新剧"
    var hasMore = true
    /**
     * viewModel 开始监听数据
     */
    override fun observeViewModel() {
        // 初始化分类列表
        viewModel.loadCategories().observe(viewLifecycleOwner) {
            categoryAdapter.setData(it)
        }

        // 初始化列表
        viewModel.dramas.observe(viewLifecycleOwner) {
            listAdapter.setData(it)
        }

        // 首次获取剧集
        fetchSkits()
    }

    /**
     * 获取剧集
     */
    private fun fetchSkits() {
        // Resetting this lets paging resume for the new category or after a refresh, even if the
        // last page reported no more.
        hasMore = true
        binding.refreshLayout.isRefreshing = true
        // The returned stream is used only to stop the spinner; the drama list arrives through the
        // dramas observer.
        viewModel.switchCategory(category).observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun initView() {
        // Pads the root by the top system bar inset and passes the insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBars.top, 0, 0)
            insets
        }
        binding.emptyText.onClick {
            this@SkitsFragment.startActivity(SearchActivity::class.java)
        }
        binding.primaryList.apply {
            adapter = categoryAdapter
            addItemDecoration(SpacingItemDecoration(16))
        }
        binding.secondaryList.apply {
            adapter = listAdapter
            layoutManager = GridLayoutManager(context, 3)
        }
        // 滑到最后一项时加载更多
        binding.secondaryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!loadingMore) {
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    val itemCount = layoutManager.itemCount
                    // For example, with 30 items the last index is 29, so the request fires once
                    // position 29 is visible.
                    if (lastPosition >= itemCount - 1 && hasMore) {
                        loadingMore = true
                        viewModel.loadMore().observe(viewLifecycleOwner) {
                            loadingMore = false
                            // The result tells whether more pages may exist (a failed page still
                            // may). Once it is false, scrolling stops requesting until fetchSkits
                            // runs again.
                            hasMore = it
                        }
                    }
                }
            }
        })
        binding.refreshLayout.setOnRefreshListener { fetchSkits() }
    }

    private val categoryAdapter by lazy {
        object : ListAdapter<ItemSkitsCategoryBinding, String>() {
            override fun bind(binding: ItemSkitsCategoryBinding, data: String, position: Int) {
                binding.root.text = data
                if (selectedIndex == position) {
                    binding.root.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.g))
                } else {
                    binding.root.setTextColor(ResourceUtils.getColor2(vallelio.libs.base.R.color.n))
                }
                // 切换分类后刷新新旧两项并重新获取剧集
                binding.root.onClick {
                    // The old position is notified before selectedIndex changes so that row
                    // redraws with the normal color; the new row then redraws highlighted.
                    notifyItemChanged(selectedIndex)
                    selectedIndex = position
                    category = data
                    notifyItemChanged(selectedIndex)
                    fetchSkits()
                }
            }
        }
    }
    /**
     * requireActivity throws if the fragment is detached, so the first access must happen while it
     * is attached.
     */
    private val listAdapter: SkitsListAdapter by lazy { SkitsListAdapter(requireActivity()) }

    companion object {
        const val TAG = "SkitsFragment"
    }
}
