/*
 * Lets the user choose how many points to withdraw, either with a ten-step seek bar or by typing,
 * and shows the converted value as amount times pointRate. Both inputs go through updateAmountUi,
 * which stores withdrawAmount and rewrites the button, field and title while the isUpdatingText
 * flag mutes the listeners. The button sends withdrawAmount to IncomeDetailsViewModel; once the
 * result emits, the dialog dismisses, runs onDismiss and opens PointCompleteActivity with the
 * amount. onCreate and onResume make it a frameless, full-width sheet at the bottom of the screen.
 */
package vallelio.app.cone.ui.income

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import vallelio.app.cone.databinding.DialogPointWithdrawalBinding
import vallelio.libs.base.BaseViewBindingDialogFragment
import com.bytedance.sdk.commonsdk.biz.proguard.misc.NumberFormatUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick

class PointWithdrawalDialog(
    val availablePoints: Double,
    val pointRate: Double,
    val onDismiss: () -> Unit = {}
) : BaseViewBindingDialogFragment<DialogPointWithdrawalBinding>() {

    private val viewModel by lazy { viewModelProvider.get(IncomeDetailsViewModel::class.java) }

    // Starts at the full balance, so pressing the button without touching either input withdraws
    // availablePoints; only updateAmountUi changes it afterwards.
    var withdrawAmount = availablePoints
        private set
    var isUpdatingText = false // 标志位，防止 setText 触发 addTextChangedListener 导致死循环

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 1. 初始化数据显示
        binding.etPoint.setText("$availablePoints")
        // Set before the listener below is attached, so it does not call updateAmountUi.
        binding.seekBar.progress = 10 // 默认为全部
        binding.button.text = "立即提现 (${availablePoints}积分)"
        binding.etPoint.setText("$availablePoints")
        binding.titleText.text = NumberFormatUtil.format(availablePoints * pointRate)

        // 2. 监听 SeekBar
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (isUpdatingText) return
                
                // 根据进度计算积分 (例如 progress=1 -> 提现 1/10)
                val calculatedAmount = (availablePoints * progress) / 10.0
                updateAmountUi(calculatedAmount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // 3. 监听输入框
        binding.etPoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (isUpdatingText) return
                // Empty or unparsable text counts as 0.0, which leaves the button unselected and
                // blocks the withdrawal.
                val amount = s.toString().toDoubleOrNull() ?: 0.0
                updateAmountUi(amount)
            }
        })

        // 4. 点击提现按钮
        binding.button.onClick {
            if (withdrawAmount <= 0) {
                ToastUtils.showToast("请输入正确的松果数量")
                return@onClick
            }
            // The observer is tied to the view lifecycle and runs on each value the withdraw call
            // emits.
            viewModel.withdraw(withdrawAmount.toString()).observe(viewLifecycleOwner) {
                dismiss()
                onDismiss()
                ActivityUtil2.startActivityForResult(this@PointWithdrawalDialog, PointCompleteActivity::class.java, withdrawAmount.toString())
            }
        }
    }

    /**
     * 统一刷新 UI 状态
     */
    @SuppressLint("SetTextI18n")
    fun updateAmountUi(amount: Double) {
        isUpdatingText = true
        
        withdrawAmount = amount
        
        // 更新按钮文字
        binding.button.text = "立即提现 (${amount}积分)"

        // 更新输入框文字 (此时 isUpdatingText 为 true，不会触发监听器回调)
        if ((binding.etPoint.text.toString().toDoubleOrNull() ?: 0.0) != amount) {
            binding.etPoint.setText(amount.toString())
        }

        binding.button.isSelected = amount > 0
        binding.titleText.text = NumberFormatUtil.format(pointRate * amount)

        isUpdatingText = false
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, vallelio.app.cone.R.style.BottomDialog)
    }

    override fun onResume() {
        super.onResume()
        // 获取 Dialog 的 Window 对象
        val window = dialog?.window

        // 获取 LayoutParams 对象
        val params = window?.attributes

        // 设置宽度
        params?.width = resources.displayMetrics.widthPixels // 使用屏幕的宽度

        // 应用修改后的 LayoutParams
        if (window != null) {
            window.attributes = params
        }
        window?.setGravity(Gravity.BOTTOM)
    }
}
