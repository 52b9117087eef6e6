/*
 * Shows the user's cash income records and their withdrawable balance. On creation and on every
 * resume, refreshData subscribes to two view-model sources. The record list fills the adapter, and
 * the cash amount sets the balance text, the button background and the hasBalance flag. Tapping
 * the button reads that flag and the real-name status, then opens the withdrawal dialog, an
 * authentication prompt or a toast. The record link opens the payout record screen.
 */
package vallelio.app.cone.ui.income

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ActivityCashRecordBinding
import vallelio.app.cone.databinding.ItemIncomeRecordBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.pay.PayOutRecordActivity
import vallelio.app.cone.ui.setting.RealNameAuthenticationActivity
import vallelio.app.cone.ui.setting.SettingViewModel
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.income.IncomeRecord
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity as openActivity
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast as toast

/**
 * 收益记录
 */
class CashRecordActivity : BaseViewBindingActivity<ActivityCashRecordBinding>() {

    private val incomeViewModel by lazy { viewModelProvider.get(IncomeDetailsViewModel::class.java) }
    private val settingViewModel by lazy { viewModelProvider.get(SettingViewModel::class.java) }

    /**
     * Stays false until the first cash amount arrives, so a tap before then shows the "not enough
     * money" toast.
     */
    private var hasBalance = false

    private val mAdapter = object : ListAdapter<ItemIncomeRecordBinding, IncomeRecord>() {
        @SuppressLint("SetTextI18n")
        override fun bind(binding: ItemIncomeRecordBinding, data: IncomeRecord, position: Int) {
            binding.amountText.text = data.title
            binding.balanceText.text = data.time
            binding.dateText.apply {
                // The sign is taken from the amount string. For example, "-5.00" becomes "- 5.00"
                // in colour n, and "5.00" becomes "+ 5.00" in colour g; replace acts on every
                // hyphen in the string.
                if (data.amount.startsWith("-")) {
                    text = data.amount.replace("-", "- ")
                    setTextColor(ResourceUtils.getColor(vallelio.libs.base.R.color.n))
                } else {
                    text = "+ ${data.amount}"
                    setTextColor(ResourceUtils.getColor(vallelio.libs.base.R.color.g))
                }
            }
        }
    }

    override fun initData() = refreshData()

    /**
     * Called from initData and onResumeHook, and also handed to the withdrawal dialog, so each
     * call subscribes to both sources again.
     */
    fun refreshData() {
        observeData(incomeViewModel.recordList()) {
            mAdapter.setData(it)
            // An empty list swaps the recycler view for fourthText; a non-empty list changes no
            // visibility here.
            if (it.isEmpty()) {
                binding.fourthText.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
        observeData(incomeViewModel.cashAmount()) {
            binding.firstText.text = it
            if (it.toDouble() <= 0.0) {
                binding.button.setBackgroundResource(R.drawable.g)
            }
            hasBalance = it.toDouble() > 0.0
        }
    }

    /**
     * The top inset becomes the title bar's top margin, and 0 is returned to the base class.
     */
    override fun adjustTopInset(topInset: Int): Int {
        binding.title.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            updateMargins(top = topInset)
        }
        return 0
    }

    override fun onResumeHook() {
        refreshData()
    }

    override fun setupContentView() {
        super.setupContentView()
        binding.title.apply {
            backButton.setOnClickListener { finish() }
            titleText.text = "现金收益记录"
            actionView.visibility = View.GONE
        }
        binding.thirdText.text = "现金收益明细"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.fifthText.onClick {
            /**
             * 提现记录
             */
            this@CashRecordActivity.openActivity(PayOutRecordActivity::class.java)
        }
        binding.button.onClick {
            if (hasBalance) {
                if (settingViewModel.isRealNameAuthenticated()) {
                    // The dialog receives refreshData as a function reference, so it has a way to
                    // reload the list and balance.
                    CashWithdrawalDialog(this@CashRecordActivity::refreshData).show2(supportFragmentManager)
                } else {
                    // Without real-name authentication, the confirm action only opens the
                    // authentication screen; no withdrawal starts.
                    DoubleConfirmationDialog(
                        title = "提示",
                        cancelText = "取消",
                        confirmText = "去认证",
                        confirmAction = { _: DoubleConfirmationDialog.TextContent ->
                            this@CashRecordActivity.openActivity(RealNameAuthenticationActivity::class.java)
                        },
                        confirmColor = ResourceUtils.getColor(vallelio.libs.base.R.color.g),
                        content = DoubleConfirmationDialog.TextContent("您需要实名认证后才能提现")
                    ).show2(supportFragmentManager)
                }
            } else {
                "金额不足，看短剧赚钱".toast()
            }
        }
    }

}
