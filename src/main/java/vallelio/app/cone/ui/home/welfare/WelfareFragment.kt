/*
 * Shows the welfare screen: a vertical list of welfare cards and three income summary entries. All
 * data comes from WelfareViewModel. initView attaches the list adapter and observes cards() and
 * income(). The fragment calls refresh() both on the first lazy load and each time it is shown
 * again. An income entry is hidden when its value is null or empty; otherwise a tap opens that
 * entry's record activity.
 */
package vallelio.app.cone.ui.home.welfare

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vallelio.app.cone.databinding.FragmentWelfareBinding
import vallelio.app.cone.databinding.LayoutWelfareMoneyBinding
import vallelio.app.cone.ui.income.CashRecordActivity
import vallelio.app.cone.ui.income.GoldCoinRecordActivity
import vallelio.app.cone.ui.income.PointRecordActivity
import vallelio.app.cone.ui.utils.MultipleListAdapter
import vallelio.libs.base.BaseViewBindingFragment
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener

class WelfareFragment : BaseViewBindingFragment<FragmentWelfareBinding>() {
    private val viewModel: WelfareViewModel by lazy {
        viewModelProvider.get(WelfareViewModel::class.java)
    }
    /**
     * Lazy because requireContext() and childFragmentManager need an attached fragment; the first
     * access happens in initView. Dialogs opened from task rows use the child fragment manager.
     */
    val adapter: MultipleListAdapter by lazy {
        MultipleListAdapter(
            WelfareCardAdapter(requireContext(), childFragmentManager)
        )
    }

    override fun onShownAgain() {
        Logger.log(TAG, "refreshData: ")
        viewModel.refresh()
    }

    /**
     * The first load and every later re-show go through the same path, so each of them asks the
     * view model to refresh.
     */
    override fun onLazyLoad() {
        onShownAgain()
    }

    @SuppressLint("SetTextI18n")
    fun bindMoneyItem(
        layoutWelfareMoneyBinding: LayoutWelfareMoneyBinding,
        title: String,
        value: String?,
        unit: String,
        onClickListener: (View) -> Unit
    ) {
        // Text and listener are set only when the entry is shown. For example, a null gold coin
        // count gives null and hides the entry, while "0" is shown with the unit text "松果 >".
        layoutWelfareMoneyBinding.root.isVisible = !value.isNullOrEmpty()
        if (!value.isNullOrEmpty()) {
            layoutWelfareMoneyBinding.titleView.text = title
            layoutWelfareMoneyBinding.valueView.text = value
            layoutWelfareMoneyBinding.unitView.text = unit + " >"
            layoutWelfareMoneyBinding.root.setDebouncedClickListener(onClickListener)
        }
    }

    override fun initView() {
        // Move the top guideline below the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            binding.topLine.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.guideBegin = top
            }
            insets
        }
        binding.welfareList.adapter = adapter
        binding.welfareList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Each emission replaces the whole card list.
        observeData(viewModel.cards()) { list -> adapter.setItems(list) }
        // Every income emission rebinds all three entries. The gold coin value is turned into a
        // String with toString, and a null value stays null, so that entry hides.
        observeData(viewModel.income()) { data ->
            bindMoneyItem(
                binding.goldCoin,
                "松果收益",
                data.goldCoin()?.toString(),
                "松果"
            ) {
                // The fragment itself is passed as the caller, so this record screen is started
                // for a result.
                ActivityUtil2.startActivityForResult<GoldCoinRecordActivity>(this)
            }
            bindMoneyItem(
                binding.cash,
                "现金收益",
                data.cash(),
                "元"
            ) {
                ActivityUtil2.startActivityForResult<CashRecordActivity>(this)
            }
            bindMoneyItem(
                binding.points,
                "积分收益",
                data.points(),
                "积分"
            ) {
                ActivityUtil2.startActivityForResult<PointRecordActivity>(this)
            }
        }
    }

    companion object {
        const val TAG = "WelfareFragment"
    }

}
