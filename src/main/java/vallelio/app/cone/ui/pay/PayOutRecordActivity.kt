/*
 * Lists the user's withdrawal records. setupContentView gives the list a LinearLayoutManager and
 * the lazily built listAdapter. observeViewModel passes whatever PayOutViewModel.loadChannels
 * delivers into that same adapter. Because both go through one lazy property, whichever runs first
 * creates the adapter, and the data always lands in the adapter the list shows.
 */
package vallelio.app.cone.ui.pay

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import vallelio.app.cone.databinding.ActivityPayOutRecordBinding
import vallelio.app.cone.databinding.ItemPayOutRecordBinding
import vallelio.app.cone.ui.utils.ListAdapter
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutRecordItemBean
import com.bytedance.sdk.commonsdk.biz.proguard.payout.WithdrawalStatus
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils

class PayOutRecordActivity : BaseViewBindingActivity<ActivityPayOutRecordBinding>() {

    override fun observeViewModel() {
        observeData(viewModel.loadChannels()) {
            listAdapter.setData(it)
        }
    }

    private val viewModel: PayOutViewModel by lazy {
        viewModelProvider[PayOutViewModel::class.java]
    }

    /**
     * Each row binds one PayOutRecordItemBean: the channel label, status text and colour, amount,
     * apply time and an optional fail reason.
     */
    val listAdapter by lazy {

        object : ListAdapter<ItemPayOutRecordBinding, PayOutRecordItemBean>(
        ) {
            @SuppressLint("SetTextI18n")
            override fun bind(
                itemUi: ItemPayOutRecordBinding,
                data: PayOutRecordItemBean,
                position: Int,
            ) {
                itemUi.fifthText.text = data.withdrawalChannel.desc + "提现"
                itemUi.thirdText.text = data.status.desc
                // This when has no else branch, so it must cover every WithdrawalStatus value.
                // Adding a status means adding its colour here, or the code stops compiling.
                val textColor = when (data.status) {
                    WithdrawalStatus.Applying -> ResourceUtils.getColor(R.color.status_applying)
                    WithdrawalStatus.Processing -> ResourceUtils.getColor(R.color.status_processing)
                    WithdrawalStatus.Success -> ResourceUtils.getColor(R.color.status_success)
                    WithdrawalStatus.Failed -> ResourceUtils.getColor(R.color.status_failed)
                }
                itemUi.thirdText.setTextColor(textColor)

                // The amount is rendered by toString plus a yuan suffix, with no rounding or
                // grouping.
                itemUi.secondText.text = data.withdrawalAmount.toString() + "元"

                itemUi.fourthText.text = data.applyTime

                // Rows are recycled, so the fail reason view is hidden when the reason is null or
                // empty and shown again when it is set. Dropping either branch would let a
                // previous row's visibility carry over.
                if (data.failReason.isNullOrEmpty()) {
                    itemUi.firstText.isVisible = false
                } else {
                    itemUi.firstText.text = data.failReason
                    itemUi.firstText.isVisible = true
                }
            }
        }
    }


    override fun setupContentView() {
        super.setupContentView()

        binding.title.titleText.text = "提现记录"

        binding.title.back.setOnClickListener {
            finish()
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = listAdapter
    }
}
