/*
 * Bottom-sheet dialog where the user picks how many shares of a skit to buy, can offset the price
 * with cash income, and places an order. initView binds the fixed fields and wires the controls.
 * updatePriceDisplay recomputes every total from quantity, unit price and the cash-income state
 * whenever the quantity, the checkbox or the loaded balance changes. The pay button asks
 * PurchasedSkitViewModel to create an order; a PAID result ends the flow at once, otherwise the
 * order moves on to CashRegisterActivity. onCreate picks a frameless style and onResume stretches
 * the window across the bottom of the screen.
 */
package vallelio.app.cone.ui.mySkit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import vallelio.app.cone.R
import vallelio.app.cone.databinding.DialogPurchasedSkitBinding
import vallelio.app.cone.ui.income.IncomeDetailsViewModel
import vallelio.app.cone.ui.pay.CashRegisterActivity
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.misc.NumberFormatUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivity
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus

/**
 * maxQuantity is the upper bound for quantity; price, points and cashAmount are per-share amounts
 * that updatePriceDisplay multiplies by quantity.
 */
class PurchasedSkitDialog(
    val skitId: Long,
    val coverUrl: String,
    val skitName: String,
    val portion: String,
    val maxQuantity: Int,
    val price: Double,
    val points: Double,
    val cashAmount: Double,
    val payListener: () -> Unit
) : BaseViewBindingDialogFragment<DialogPurchasedSkitBinding>() {

    /**
     * Both view models are resolved lazily on first access from the provider this fragment
     * supplies.
     */
    private val purchasedSkitViewModel by lazy { getViewModelProvider().get(PurchasedSkitViewModel::class.java) }
    private val incomeDetailsViewModel by lazy { getViewModelProvider().get(IncomeDetailsViewModel::class.java) }
    /**
     * cashIncomeEnabled mirrors the checkbox and is sent with the order; cashIncomeAmount stays
     * 0.0 until the balance loads.
     */
    var cashIncomeEnabled = false
    var cashIncomeAmount: Double = 0.0
    var totalPrice: Double = 0.0
    var quantity = 1

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initListener()
        //封面图
        Glide.with(binding.secondImage)
            .load(coverUrl)
            .transform(
                CenterCrop(),
                RoundedCorners(16)
            )
            .into(binding.secondImage)
        binding.fourthText.text = skitName
        binding.seventhText.text = portion
        binding.thirdText.text = price.toString()
        // Each new view starts from one share, and the first updatePriceDisplay shows totals
        // before the cash balance arrives.
        quantity = 1
        updatePriceDisplay()
        incomeDetailsViewModel.loadCashIncome().observe(viewLifecycleOwner) {
            cashIncomeAmount = it.toDouble()
            // Only a positive balance is offered for payment; otherwise firstLayout is hidden.
            if (cashIncomeAmount > 0.0) {
                binding.secondText.text = "是否使用现金收益(${it})支付"
                updatePriceDisplay()
            } else {
                binding.firstLayout.visibility = View.GONE
            }
        }

        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            cashIncomeEnabled = isChecked
            updatePriceDisplay()
        }
        binding.firstImage.onClick {
            // Keeps quantity within 1..maxQuantity; if maxQuantity is below 2 the increase never
            // happens.
            if (quantity < maxQuantity) {
                quantity += 1
                updatePriceDisplay()
            } else {
                "已达最大购买量".showToast()
            }
        }
        binding.thirdImage.onClick {
            if (quantity > 1) {
                quantity -= 1
                updatePriceDisplay()
            } else {
                "已达最小购买量".showToast()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updatePriceDisplay() {
        binding.fifthText.text = quantity.toString()
        // Example: price 2.5 and quantity 4 give totalPrice 10.0. With cash income 3.0 enabled,
        // adjustedPrice is 7.0 and the button shows that amount. With a balance of 12.0 it is
        // -2.0, and the button drops the amount.
        totalPrice = price * quantity
        binding.sixthText.text = "预计可获得积分:${points * quantity} ≈ ${NumberFormatUtil.format(cashAmount * quantity)}元"
        val adjustedPrice = if (cashIncomeEnabled) {
            totalPrice - cashIncomeAmount
        } else {
            totalPrice
        }
        // Zero or below means the enabled cash income covers the whole total.
        if (adjustedPrice <= 0) {
            binding.firstText.text = NumberFormatUtil.format(totalPrice)
            binding.button.text= "立即支付"

        } else {
            binding.button.text = "立即支付(${NumberFormatUtil.format(adjustedPrice)})元"
            binding.firstText.text = cashIncomeAmount.toString()
        }
    }

    private fun initListener() {
        binding.button.onClick {
            // Each click requests a new order with the current quantity as a string and the
            // current checkbox state.
            purchasedSkitViewModel.createOrder(skitId,quantity.toString(),cashIncomeEnabled).observe(viewLifecycleOwner){
                // The cash balance may have paid it all already: then there is nothing left to pay.
                if (it.status == PaymentStatus.PAID) {
                    "支付成功".showToast()
                    dismiss()
                    payListener()
                    return@observe
                }
                // Not fully paid: the order id, pay data, amount and points text go to the cash
                // register with a 30*60*1000L timeout (thirty minutes in milliseconds), and
                // payListener is forwarded too.
                startActivity(CashRegisterActivity::class.java, CashRegisterActivity.CashRegisterBean(coverUrl,skitName,it.amount,30*60*1000L,it.orderId,it.payData,"${it.points}",payListener))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog)
    }

    override fun onResume() {
        super.onResume()
        //通过代码设置弹窗宽度充满屏幕
        val window = dialog?.window
        // By onResume the dialog window exists, so its width can be set to the screen's pixel
        // width.
        val layoutParams = window?.attributes
        layoutParams?.width =
            resources.displayMetrics.widthPixels // 宽度与屏幕尺寸一致
        window?.attributes = layoutParams
        //设置弹窗显示屏幕底部
        window?.setGravity(Gravity.BOTTOM)
    }



}
