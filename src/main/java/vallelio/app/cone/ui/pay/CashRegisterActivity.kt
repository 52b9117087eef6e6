/*
 * Runs the checkout screen for one order, built from a CashRegisterBean taken from the launching
 * activity with getPendingFromActivity. It fills in the cover, name, amount, order id and points.
 * It starts a countdown of bean.countdownTime that redraws the remaining time each tick and, at
 * the end, disables the pay button and shows a timeout toast. Paying opens
 * WaitPayCompleteActivity, asks PayViewModel to open the Alipay QR code, closes this screen and
 * then calls the bean's payListener. Leaving by back requires a confirmation dialog, and the timer
 * is cancelled in onDestroy.
 */
package vallelio.app.cone.ui.pay

import android.annotation.SuppressLint
import android.view.View
import vallelio.app.cone.databinding.ActivityCashRegisterBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.misc.CountDownTimer as CountdownTimer
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.misc.formatDate
import com.bytedance.sdk.commonsdk.biz.proguard.util.showToast
import com.bytedance.sdk.commonsdk.biz.proguard.utils.getPendingFromActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.onClick
import com.bytedance.sdk.commonsdk.biz.proguard.utils.startActivityForResult

class CashRegisterActivity : BaseViewBindingActivity<ActivityCashRegisterBinding>() {

    companion object {
        private const val TAG = "CashRegisterActivity"
    }

    val viewModel: PayViewModel by lazy {
        viewModelProvider.get(PayViewModel::class.java)
    }

    override fun initView() {

    }

    private var countdownTimer: CountdownTimer? = null

    @SuppressLint("SetTextI18n")
    override fun setupContentView() {
        super.setupContentView()
        val title = binding.title
        title.backButton.setOnClickListener { finish() }
        title.titleText.text = "收银台"
        title.backButton.visibility = View.GONE // 隐藏标题栏返回键
        // With no pending bean, nothing below runs: the screen keeps its layout defaults, no timer
        // starts and the pay button gets no click handler.
        getPendingFromActivity<CashRegisterBean>()?.let { bean ->
            Glide.with(binding.imageView)
                .load(bean.coverUrl)
                .transform(CenterCrop(), RoundedCorners(16))
                .into(binding.imageView)
            binding.secondText.text = bean.name
            binding.firstText.text = "${bean.money}"
            binding.thirdText.text = "订单编号：${bean.orderId}"
            binding.button.text = "立即支付(${bean.money})元"

            Logger.info(TAG, "initView: countdownTime=${bean.countdownTime}")
            val timer = CountdownTimer(bean.countdownTime, listener = object : CountdownTimer.Listener {
                override fun onTick(startTime: Long, remainingTime: Long) {
                    Logger.info(TAG, "onTimer: startTime=$startTime, remainingTime=$remainingTime")
                    // remainingTime is formatted with the pattern mm:ss, so the label keeps
                    // counting down until onEnd fires.
                    binding.fifthText.text = remainingTime.formatDate("mm:ss")
                }
                override fun onEnd() {
                    binding.button.isEnabled = false
                    "订单超时".showToast()
                }
            })
            timer.start()
            // The timer is kept so onDestroy can cancel it. Without that, ticks would keep writing
            // into the binding of a finished activity.
            countdownTimer = timer

            binding.fourthText.text = bean.points
            binding.button.onClick {
                // The waiting screen is launched before the QR code is opened, so it is already on
                // the stack when the payment step begins.
                ActivityUtil2.startActivityForResult(
                    this@CashRegisterActivity,
                    WaitPayCompleteActivity::class.java,
                    WaitPayCompleteActivity.WaitPayCompleteBean(
                        orderId = bean.orderId,
                        points = bean.points,
                        coverUrl = bean.coverUrl,
                        name = bean.name
                    )
                )
                viewModel.openAlipayQrCode(bean.qrcodeUrl)
                // finish only schedules the close, so payListener on the next line still runs.
                // From the order list that listener finishes the list too.
                finish()
                bean.payListener.invoke()
            }
        }
    }

    /**
     * Only the confirm choice calls through to super.onBackPressed(), so only that choice leaves the
     * cashier.
     */
    override fun onBackPressed() {
        val config = DoubleConfirmationDialog.TextContent(
            "是否确认退出收银台?"
        )
        DoubleConfirmationDialog(
            title = "提示",
            cancelText = "取消",
            confirmText = "确定",
            confirmAction = { super.onBackPressed() },
            content = config
        ).show2(supportFragmentManager)
    }

    /**
     * countdownTimer is null when no bean was supplied, so the safe call skips the cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
    }

    /**
     * Everything the cashier needs, passed in from the caller. countdownTime is in milliseconds,
     * as the order list sends 30 minutes as 1,800,000. qrcodeUrl goes to
     * PayViewModel.openAlipayQrCode. payListener runs once the pay button has closed this screen.
     */
    data class CashRegisterBean(
        val coverUrl: String,
        val name: String,
        val money: Double,
        val countdownTime: Long,
        val orderId: String,
        val qrcodeUrl: String,
        val points: String,
        val payListener: () -> Unit,
    )

}
