/*
 * Shows the user's point balance, its approximate cash value and the point record list, and offers
 * a button that opens a withdrawal dialog. observeViewModel stores canWithdraw, points and
 * pointRate from each pointInfo emission. The click handler set up in setupContentView reads those
 * fields when it runs. Each record list goes straight into the adapter.
 */
package vallelio.app.cone.ui.income

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.databinding.ActivityPointRecordBinding
import vallelio.app.cone.databinding.ItemIncomeRecordBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeRecord
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class PointRecordActivity : BaseViewBindingActivity<ActivityPointRecordBinding>() {

    private val incomeViewModel by lazy { viewModelProvider().get(IncomeDetailsViewModel::class.java) }
    private val adapter = object : ListAdapter<ItemIncomeRecordBinding, IncomeRecord>() {
        @SuppressLint("SetTextI18n")
        override fun bind(binding: ItemIncomeRecordBinding, data: IncomeRecord, position: Int) {
            binding.amountText.text = data.title
            binding.balanceText.text = data.balance
            val dateTextView = binding.dateText
            // Uses the same sign formatting as the gold coin list: "-20" becomes "- 20" in the
            // minus colour, and anything else, such as "20", becomes "+ 20" in the plus colour.
            if (data.amount.startsWith("-")) {
                dateTextView.text = data.amount.replace("-", "- ")
                dateTextView.setTextColor(ResourceUtils.getColor(R.color.amount_minus))
            } else {
                dateTextView.text = "+ ${data.amount}"
                dateTextView.setTextColor(ResourceUtils.getColor(R.color.amount_plus))
            }
        }
    }
    /**
     * Starts false, so the button opens no dialog until a pointInfo emission reports that the
     * account may withdraw.
     */
    private var canWithdraw = false
    var points = 0.0
    var pointRate = 0.0

    override fun setupContentView() {
        super.setupContentView()
        binding.titleLayout.apply {
            iconView.setOnClickListener { finish() }
            titleView.text = "积分记录"
            dividerView.visibility = View.GONE
        }
        binding.balanceText.text = "积分明细"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The dialog opens only while canWithdraw is true and receives the current points and
        // the cash value of one point. Its callback also closes this screen.
        binding.button.onClick {
            if (canWithdraw) {
                PointWithdrawalDialog(points, pointRate) {
                    finish()
                }.showDialog(supportFragmentManager)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        incomeViewModel.pointInfo().observeData {
            canWithdraw = it.account.canWithdraw
            points = it.account.points.toDouble()
            pointRate = it.pointValue.toDouble()
            binding.pointsText.text = it.account.points
            // The cash value is shown as the server sends it, with a ≈ prefix and a 元 suffix.
            binding.totalText.text = "≈${it.account.cash}元"
        }
        incomeViewModel.pointRecords().observeData { adapter.setData(it) }
    }

    /**
     * Works like the gold coin screen: the top inset becomes the title bar's top margin, and the
     * other margins are kept.
     */
    override fun adjustTopInset(topInset: Int): Int {
        val layout = binding.titleLayout.root
        val layoutParams = layout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, topInset, layoutParams.rightMargin, layoutParams.bottomMargin)
        layout.layoutParams = layoutParams
        return 0
    }
}
