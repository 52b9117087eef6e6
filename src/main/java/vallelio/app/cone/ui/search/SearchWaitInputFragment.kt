/*
 * Shows the search screen's waiting state as a vertical list of two kinds of section taken from
 * the view model: recent search records in a two-column grid with an edit mode for deleting them,
 * and popular keywords in a wrapping flexbox. MultipleListAdapter is built from RecordsContent and
 * AreAllSearchingContent and receives the view model's sections on lazy load. Tapping a record or
 * keyword calls back into the owning SearchActivity's performSearch. Edit mode is held both in the
 * Section's isExpanded and in RecordsContent.isSelected, and the inner record adapter reads
 * isSelected every time it binds a row.
 */
package vallelio.app.cone.ui.search

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.FragmentSearchWaitInputBinding
import vallelio.app.cone.databinding.ItemAreAllSearchingBinding
import vallelio.app.cone.databinding.ItemAreAllSearchingListBinding
import vallelio.app.cone.databinding.ItemSearchRecordBinding
import vallelio.app.cone.databinding.ItemSearchRecordListBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.app.cone.ui.utils.MultipleListAdapter
import vallelio.libs.base.BaseViewBindingFragment
import com.bytedance.sdk.commonsdk.biz.proguard.model.AreAllSearchingData
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class SearchWaitInputFragment(val searchActivity: SearchActivity)
    : BaseViewBindingFragment<FragmentSearchWaitInputBinding>() {

    /**
     * Created on first access and shared with both contents through their fragment reference, so
     * the contents can only touch it once the fragment is attached.
     */
    val skitsViewModel: SearchSkitsViewModel by lazy { viewModelProvider[SearchSkitsViewModel::class.java] }

    /**
     * Each content is registered with its section type's value as the view type.
     */
    private val recordsContent by lazy { RecordsContent(this, SearchSkitsViewModel.SectionType.RECORDS.value) }
    private val areAllSearchingContent by lazy { AreAllSearchingContent(this, SearchSkitsViewModel.SectionType.ARE_ALL_SEARCHING.value) }

    private val multipleAdapter by lazy { MultipleListAdapter(recordsContent, areAllSearchingContent) }

    override fun onLazyLoad() {
        // The adapter is filled only here; initView just attaches it, so the list stays empty
        // until the lazy load runs.
        multipleAdapter.setItems(skitsViewModel.sections)
    }

    override fun initView() {
        binding.root.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.root.adapter = multipleAdapter
    }

    class RecordsContent(private val fragment: SearchWaitInputFragment, viewType: Int) : MultipleListAdapter.ItemViewContent<ItemSearchRecordListBinding, SearchSkitsViewModel.Section>(viewType) {

        /**
         * Mirrors the bound section's isExpanded; after changing it, recordAdapter must be
         * notified or existing rows keep their old delete-icon visibility.
         */
        var isSelected = false

        val recordAdapter by lazy {
            object : ListAdapter<ItemSearchRecordBinding, String>() {
                override fun bind(binding: ItemSearchRecordBinding, data: String, position: Int) {
                    binding.textView.text = data
                    binding.textView.onClick {
                        // Tapping a record's text searches it again; the image removes just that
                        // record.
                        fragment.searchActivity.performSearch(data)
                    }
                    binding.imageView.onClick {
                        fragment.skitsViewModel.removeRecord(data)
                    }
                    binding.imageView.visibility = if (isSelected) View.VISIBLE else View.GONE
                }
            }
        }

        /**
         * Each read makes a new layout manager, since a layout manager can only belong to one
         * RecyclerView at a time.
         */
        val gridLayoutManager: GridLayoutManager get() = GridLayoutManager(fragment.requireContext(), 2)

        override fun onBind(binding: ItemSearchRecordListBinding, data: SearchSkitsViewModel.Section, position: Int) {
            // Copied before anything else so rows rebound after a recycle match the section's
            // saved edit state.
            isSelected = data.isExpanded
            binding.titleText.text = SearchSkitsViewModel.SectionType.RECORDS.desc
            when {
                data.isExpanded -> {
                    binding.clearText.visibility = View.VISIBLE
                    binding.doneText.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                }
                else -> {
                    binding.clearText.visibility = View.GONE
                    binding.doneText.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                }
            }
            // Enter edit mode: show the clear and done actions and the per-record delete icons
            binding.imageView.onClick {
                // Both the section flag and isSelected are set, so the mode survives a rebind of
                // this section; the full notify redraws every row's icon.
                data.isExpanded = true
                this@RecordsContent.isSelected = true
                binding.clearText.visibility = View.VISIBLE
                binding.doneText.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
                recordAdapter.notifyDataSetChanged()
            }
            // Leave edit mode
            binding.doneText.onClick {
                // Reverses each step of entering edit mode, again updating both flags before
                // redrawing the rows.
                data.isExpanded = false
                this@RecordsContent.isSelected = false
                binding.clearText.visibility = View.GONE
                binding.doneText.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                recordAdapter.notifyDataSetChanged()
            }
            binding.clearText.onClick {
                // Clears all records but leaves edit mode as it is.
                fragment.skitsViewModel.clearRecords()
            }

            // The getter makes a fresh GridLayoutManager on every bind, so no manager is ever
            // shared between RecyclerViews.
            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = recordAdapter
            binding.recyclerView.isNestedScrollingEnabled = false

            // The observer is tied to the fragment's view lifecycle, so it stops when the view is
            // destroyed; the empty view shows when the list is null or has no items.
            fragment.skitsViewModel.getRecordsData().observe(fragment.viewLifecycleOwner, Observer {
                recordAdapter.setData(it)
                if (!it.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                }
            })
        }

    }

    class AreAllSearchingContent(private val fragment: SearchWaitInputFragment, viewType: Int) : MultipleListAdapter.ItemViewContent<ItemAreAllSearchingListBinding, SearchSkitsViewModel.Section>(viewType) {

        /**
         * One adapter instance is reused across every bind of this section.
         */
        val myAdapter by lazy {
            object : ListAdapter<ItemAreAllSearchingBinding, AreAllSearchingData>() {
                override fun bind(binding: ItemAreAllSearchingBinding, data: AreAllSearchingData, position: Int) {
                    // Eight radii give the x and y radius of each of the four corners, here 10 px
                    // each; Color.parseColor throws IllegalArgumentException if data.color is not
                    // a colour string it accepts.
                    ShapeDrawable(RoundRectShape(floatArrayOf(10f,10f,10f,10f,10f,10f,10f,10f), null, null)).apply {
                        paint.color = Color.parseColor(data.color)
                        binding.countText.background = this
                    }

                    binding.countText.text = data.count
                    binding.titleText.text = data.keyword
                    binding.titleText.onClick {
                        fragment.searchActivity.performSearch(data.keyword)
                    }
                }
            }
        }

        override fun onBind(binding: ItemAreAllSearchingListBinding, data: SearchSkitsViewModel.Section, position: Int) {
            // Row direction with wrap fills keywords left to right and starts a new line when one
            // is full.
            val flexboxLayoutManager = FlexboxLayoutManager(fragment.requireContext()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            binding.listView.layoutManager = flexboxLayoutManager

            binding.listView.adapter = myAdapter

            observeList(binding)

            binding.countText.onClick {
                // Tapping the count re-runs observeList, adding one more observer; LiveData hands
                // a newly added active observer its latest value, so the list is set again.
                observeList(binding)
            }
        }

        fun observeList(binding: ItemAreAllSearchingListBinding) {
            fragment.skitsViewModel.getAreAllSearchingData().observe(fragment.viewLifecycleOwner, Observer {
                myAdapter.setData(it)
                if (!it.isNullOrEmpty()) {
                    // The header is hidden while keywords exist and shown when the data is null or
                    // empty.
                    binding.headerText.visibility = View.GONE
                } else {
                    binding.headerText.visibility = View.VISIBLE
                }
            })
        }

    }

}
