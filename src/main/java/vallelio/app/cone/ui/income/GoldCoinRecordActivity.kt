/*
 * Shows a list of income records and a summary text, both read from IncomeDetailsViewModel.
 * setupContentView attaches the adapter, and observeViewModel then pushes each emitted record list
 * into it and fills textView1 from each summary emission. The title bar is moved below the system
 * inset by its top margin.
 */
package vallelio.app.cone.ui.income

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.databinding.ActivityGoldCoinRecordBinding
import vallelio.app.cone.databinding.ItemIncomeRecordBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeRecord
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils

class GoldCoinRecordActivity : BaseViewBindingActivity<ActivityGoldCoinRecordBinding>() {

    private val incomeViewModel by lazy { viewModelProvider().get(IncomeDetailsViewModel::class.java) }
    private val adapter = object : ListAdapter<ItemIncomeRecordBinding, IncomeRecord>() {
        override fun bind(binding: ItemIncomeRecordBinding, data: IncomeRecord, position: Int) {
            binding.amountText.text = data.title
            binding.balanceText.text = data.balance
            val dateTextView = binding.dateText
            // Amounts starting with a minus get a space after every minus sign and the minus
            // colour, so "-50" shows as "- 50". Any other amount gets a "+ " prefix in the plus
            // colour, so "50" shows as "+ 50".
            if (data.amount.startsWith("-")) {
                dateTextView.text = data.amount.replace("-", "- ")
                dateTextView.setTextColor(ResourceUtils.getColor(R.color.amount_minus))
            } else {
                dateTextView.text = "+ ${data.amount}"
                dateTextView.setTextColor(ResourceUtils.getColor(R.color.amount_plus))
            }
        }
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.titleBinding.apply {
            iconView.setOnClickListener { finish() }
            titleView.text = "松果收益记录"
            dividerView.visibility = View.GONE
        }
        binding.textView3.text = "松果收益明细"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Moves the title bar down by the top inset through its top margin and keeps its other three
     * margins. Reassigning layoutParams makes the view lay out again.
     */
    override fun adjustTopInset(topInset: Int): Int {
        val layout = binding.titleBinding.root
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, topInset, layoutParams.rightMargin, layoutParams.bottomMargin)
        layout.layoutParams = layoutParams
        return 0
    }

    override fun observeViewModel() {
        incomeViewModel.getIncomeRecords().observeData {
            adapter.setData(it)

            // Only an empty list changes visibility here: textView4 is shown in place of the list.
            if (it.isEmpty()) {
                binding.textView4.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }

        incomeViewModel.getIncomeSummary().observeData {
            binding.textView1.text = it
        }
    }
}
