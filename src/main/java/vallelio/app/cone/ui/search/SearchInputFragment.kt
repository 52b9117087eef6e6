/*
 * Shows a vertical list of dramas taken from the view model's suggestions data, with each row
 * showing title, type, episode count and a rounded cover. Tapping a row searches for that drama's
 * title through the activity passed to the constructor.
 */
package vallelio.app.cone.ui.search

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.databinding.FragmentSearchInputBinding
import vallelio.app.cone.databinding.ItemSearchInputBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.util.DimensionUtils
import com.bytedance.sdk.djx.model.DJXDrama

class SearchInputFragment(searchActivity: SearchActivity) : BaseViewBindingFragment<FragmentSearchInputBinding>() {

	override fun observeViewModel() {
		observeData(searchViewModel.suggestions(), {
			adapter.setData(it)
		})
	}

	override fun initView() {
		binding.root.adapter = adapter
		binding.root.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
	}

	private val searchViewModel by lazy {
		viewModelProvider[SearchSkitsViewModel::class.java]
	}

	val adapter by lazy {
		object : ListAdapter<ItemSearchInputBinding, DJXDrama>() {
			@SuppressLint("SetTextI18n")
			override fun bind(
				binding: ItemSearchInputBinding,
				data: DJXDrama,
				position: Int
			) {
				// Rows are recycled, so every field is set again on each bind.
				binding.firstText.text = data.title
				binding.secondText.text = "${data.type}·${data.total}集"
				Glide.with(binding.ivCover)
					.load(data.coverImage)
					.transform(CenterCrop(), RoundedCorners(16))
					.into(binding.ivCover)

				// 设置封面尺寸
				val value = DimensionUtils.dp2px(40)
				// The cover is 40dp wide and 1.4 times as tall; for example, if dp2px(40) returns
				// 120, the height is 168.
				binding.ivCover.updateLayoutParams<ConstraintLayout.LayoutParams> {
					width = value.toInt()
					height = (value * 1.4).toInt()
				}

				// The click handler is replaced on each bind, so a recycled row searches its
				// current title rather than an earlier one.
				binding.root.onClick {
					searchActivity.performSearch(data.title)
				}
			}
		}
	}

}
