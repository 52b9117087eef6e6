/*
 * Shows a bottom-anchored withdrawal sheet where the user picks an amount card and a payout
 * account, then submits them through CashWithdrawalViewModel. observeViewModel fills the card grid
 * from the withdrawal info and labels the Alipay and WeChat rows from SettingViewModel account
 * data. CardAdapter passes the chosen option back into selectedAmount through its callback and
 * updates the submit button on the dialog binding. The submit click needs both selectedAmount and
 * selectedMethod set, and on a true result it dismisses and calls onRefreshData.
 */
package vallelio.app.cone.ui.income

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogCashWithdrawalBinding
import vallelio.app.cone.databinding.ItemWithdrawalCardBinding
import vallelio.app.cone.ui.pay.PayOutInfoActivity
import vallelio.app.cone.ui.setting.SettingViewModel
import vallelio.app.cone.ui.utils.widget.GridAdapterLayout
import vallelio.libs.base.BaseViewBindingDialogFragment
import androidx.core.view.isVisible
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccount
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.util.PrivacyMaskUtils
import com.bytedance.sdk.commonsdk.biz.proguard.withdrawal.WithdrawalInfo

/**
 * onRefreshData is called only after a successful submission, right after dismiss().
 */
class CashWithdrawalDialog(val onRefreshData: () -> Unit) :
    BaseViewBindingDialogFragment<DialogCashWithdrawalBinding>() {

    /**
     * Set only through the CardAdapter callback when an eligible card is tapped; the submit click
     * null-checks it before using it with !!.
     */
    var selectedAmount: WithdrawalInfo.Option? = null
    // Highlights the chosen payout method and shows its icon; null hides the icon
    var selectedMethod: PayOutAccount? = null
        set(value) {
            field = value
            if (value == null) {
                binding.imageView.isVisible = false
                return
            }
            binding.imageView.isVisible = true
            // Both rows are cleared first so only the matching row ends up selected; textFive is
            // the Alipay row's (linearFour) text and textFour is the WeChat row's (linearThree).
            binding.linearFour.isSelected = false
            binding.linearThree.isSelected = false
            binding.textFour.setTextColor(ResourceUtils.getColor(vallelio.libs.base.R.color.g))
            binding.textFive.setTextColor(ResourceUtils.getColor(vallelio.libs.base.R.color.g))
            // Any other platform type leaves both rows unselected while the icon stays visible.
            when (field!!.platformType) {
                PlatformType.ALIPAY -> {
                    binding.imageView.setImageResource(R.mipmap.K)
                    binding.textFive.setTextColor(Color.WHITE)
                    binding.linearFour.isSelected = true
                }

                PlatformType.WECHAT -> {
                    binding.imageView.setImageResource(R.mipmap.J)
                    binding.textFour.setTextColor(Color.WHITE)
                    binding.linearThree.isSelected = true
                }

                else -> Unit
            }
        }

    val cashViewModel: CashWithdrawalViewModel by lazy { viewModelProvider[CashWithdrawalViewModel::class.java] }
    private val settingViewModel: SettingViewModel by lazy { viewModelProvider[SettingViewModel::class.java] }

    override fun observeViewModel() {
        // Each emission builds a new CardAdapter whose selectedIndex starts at -1, so no card is
        // highlighted after a refresh.
        cashViewModel.getWithdrawalInfo().observe(this) {
            binding.gridAdapter.setAdapter(
                CardAdapter(
                    it.options,
                    binding
                ) { selectedAmount = it })
        }
        settingViewModel.alipayAccount().observe(this) {
            // A null account object or a null account field both fall back to the unbound label;
            // otherwise the number is masked.
            binding.textFive.text =
                it?.account?.let { account -> PrivacyMaskUtils.maskPhoneNumber(account) } ?: "未绑定 >"
            // The lambda captures this emission's account: if it is null, tapping opens
            // PayOutInfoActivity to bind Alipay; otherwise tapping selects that account through
            // the selectedMethod setter.
            binding.linearFour.onClick { _ ->
                if (it == null) {
                    startActivity(PayOutInfoActivity::class.java, PayOutInfoActivity.PayOutInfoArgs(PlatformType.ALIPAY, null))
                } else {
                    selectedMethod = it
                }
            }
        }
        settingViewModel.wechatAccount().observe(this) {
            binding.textFour.text =
                it?.account?.let { account -> PrivacyMaskUtils.maskPhoneNumber(account) } ?: "未绑定 >"
            binding.linearThree.onClick {
                "暂不支持微信，敬请期待。".showToast()
            }
        }
    }

    override fun initView() {
        // Resets the submit button and its prompt; assigning null runs the setter, which hides the
        // icon, so binding must already exist here.
        binding.linearOne.isSelected = false
        binding.textThree.text = "请选择提现金额"
        selectedMethod = null
        binding.linearOne.onClick {
            if (selectedAmount == null) {
                "请选择提现金额".showToast()
                return@onClick
            }
            if (selectedMethod == null) {
                "请选择提现方式".showToast()
                return@onClick
            }
            cashViewModel.submitWithdrawal(
                selectedAmount!!.amount,
                selectedMethod!!.id
            ).observe(viewLifecycleOwner) {
                if (it) {
                    "成功提交提现，请耐心等待到账".showToast()
                    dismiss()
                    onRefreshData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, so it stays in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.b)
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so its width is set to the full screen width and it is
        // anchored to the bottom.
        val dialog = dialog?.window
        val param = dialog?.attributes
        param?.width = resources.displayMetrics.widthPixels
        dialog?.attributes = param
        dialog?.setGravity(Gravity.BOTTOM)
        // Reloading on every resume refreshes the Alipay row after the user returns from
        // PayOutInfoActivity.
        settingViewModel.loadAccountInfo()
    }

    class CardAdapter(
        val list: List<WithdrawalInfo.Option>,
        val ui: DialogCashWithdrawalBinding,
        val onSelectItem: (WithdrawalInfo.Option) -> Unit = { }
    ) :
        GridAdapterLayout.ViewProvider {

        // -1 means no card is selected; currentBinding holds the highlighted card's binding so it
        // can be unhighlighted on the next pick.
        private var selectedIndex = -1
        private var currentBinding: ItemWithdrawalCardBinding? = null

        @SuppressLint("SetTextI18n")
        override fun createView(viewGroup: GridAdapterLayout, position: Int): View {
            val binding: ItemWithdrawalCardBinding =
                ItemWithdrawalCardBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            val item = list[position]
            binding.textLabel.isVisible = !item.label.isNullOrEmpty()
            binding.textLabel.text = item.label
            binding.textAmount.text = item.amount
            // If createView runs again for the selected position, the new view is highlighted and
            // becomes currentBinding.
            binding.root.isSelected = selectedIndex == position

            if (binding.root.isSelected) {
                currentBinding = binding
            }
            binding.root.onClick {
                // Cards that are not eligible cannot be chosen; selectedAmount and the submit button
                // stay as they were.
                if (!item.eligible) {
                    "不符合提现要求".showToast()
                    return@onClick
                }

                // Example: with card 0 selected, tapping card 2 unhighlights card 0, sets
                // selectedIndex to 2, sends list[2] to the dialog's selectedAmount, and highlights
                // card 2.
                currentBinding?.root?.isSelected = false
                selectItem(position)
                currentBinding = binding
                binding.root.isSelected = true


                // The amount string is placed as-is in the button text, and the button is marked
                // selected; nothing in the adapter clears that state.
                ui.textThree.text = "立即提现（${item.amount}元）"
                ui.linearOne.isSelected = true
            }
            return binding.root
        }

        // An empty options list shows no cards, so selectedAmount stays null and the submit click
        // shows its prompt.
        override fun getCount(): Int = list.size

        private fun selectItem(position: Int) {
            selectedIndex = position
            onSelectItem(list[position])
        }

    }
}
