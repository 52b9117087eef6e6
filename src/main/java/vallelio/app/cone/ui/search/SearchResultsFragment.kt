/*
 * Shows search results in a three-column grid fed by the view model's searchResults data and
 * requests more pages while scrolling. When the last item is visible and hasMore is true, the
 * scroll listener sets isLoadingMore, calls loadMore, and clears the flag once that data emits.
 */
package vallelio.app.cone.ui.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.FragmentSearchResultsBinding
import vallelio.app.cone.ui.home.SkitsListAdapter
import vallelio.app.cone.ui.utils.SpacingItemDecoration
import vallelio.libs.base.BaseViewBindingFragment

class SearchResultsFragment : BaseViewBindingFragment<FragmentSearchResultsBinding>() {
	override fun observeViewModel() {
		observeData(searchViewModel.searchResults(), {
			adapter.setData(it)
		})
	}

	override fun initView() {
		val root = binding.root
		root.adapter = adapter
		root.layoutManager = GridLayoutManager(root.context, 3)
		root.addItemDecoration(SpacingItemDecoration(16))

		binding.root.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// onScrolled fires for each scroll step, so this flag keeps a second loadMore from
				// starting while one is pending.
				if (!isLoadingMore) {
					val layoutManager = recyclerView.layoutManager as GridLayoutManager
					// 获取当前可见的最后一个项的位置
					val lastVisibleItemPosition =
						layoutManager.findLastVisibleItemPosition()

					// 获取列表的总项数
					val totalItemCount = layoutManager.itemCount

					// 当滚动到最后一部分内容时触发加载更多
					if (lastVisibleItemPosition >= totalItemCount - 1 && searchViewModel.hasMore()) {
						// Example: with 30 items, last visible position 29 meets 29 and starts a
						// load. The flag is only cleared in the callback below, so no further page
						// is requested until that data emits.
						isLoadingMore = true
						val data = searchViewModel.loadMore()
						observeData(data, {
							isLoadingMore = false
						})
					}
				}
			}
		})
	}

	val searchViewModel by lazy {
		viewModelProvider[SearchSkitsViewModel::class.java]
	}

	private val adapter by lazy {
		SkitsListAdapter(requireActivity())
	}

	var isLoadingMore = false

}
