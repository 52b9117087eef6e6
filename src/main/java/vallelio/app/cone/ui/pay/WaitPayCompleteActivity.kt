/*
 * Shows a countdown while waiting for an order's payment, then opens PayCompleteActivity with the
 * outcome. The order and display data come from a pending WaitPayCompleteBean; if there is none,
 * neither the status observer nor the timer is set up. The status LiveData and the CountDownTimer
 * race each other: PAID or CANCELLED cancels the timer and forwards that status, while the timer's
 * end forwards TIMEOUT. Each of these paths finishes the activity right after starting the result
 * screen, and onDestroy also cancels the timer.
 */
package vallelio.app.cone.ui.pay

import vallelio.app.cone.databinding.ActivityWaitPayCompleteBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.misc.CountDownTimer
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2

class WaitPayCompleteActivity : BaseViewBindingActivity<ActivityWaitPayCompleteBinding>() {
    /**
     * countdownTime is in milliseconds and defaults to 60 000, which is one minute. points,
     * coverUrl and name are passed unchanged into PayCompleteBean, while orderId only selects
     * which payment status to observe.
     */
    data class WaitPayCompleteBean(
        val countdownTime: Long = 60 * 1000L,
        val orderId: String,
        val points: String,
        val coverUrl: String,
        val name: String
    )

    /**
     * Stays null until the timer below is created, and also when no bean is pending; the safe
     * calls cover both cases.
     */
    private var countDownTimer: CountDownTimer? = null

    private val payViewModel: PayViewModel by lazy {
        viewModelProvider[PayViewModel::class.java]
    }

    override fun initView() {
    }

    override fun setupContentView() {
        super.setupContentView()
        val bean = ActivityUtil2.getPendingFromActivity<WaitPayCompleteBean>(this)
        if (bean != null) {
            // Only PAID and CANCELLED act; any other status is ignored, so the countdown keeps
            // running until a final status arrives or the timer ends.
            payViewModel.observePayStatus(bean.orderId).observeData {
                when (it) {
                    PaymentStatus.PAID -> {
                        ToastUtils.showToast("支付成功")
                        // The timer is cancelled first so that onEnd cannot also open the result
                        // screen with TIMEOUT after this status has been handled.
                        countDownTimer?.cancel()
                        ActivityUtil2.startActivityForResult(
                            this@WaitPayCompleteActivity,
                            PayCompleteActivity::class.java,
                            PayCompleteActivity.PayCompleteBean(
                                it,
                                bean.points,
                                bean.coverUrl,
                                bean.name
                            )
                        )
                        finish()
                    }

                    PaymentStatus.CANCELLED -> {
                        ToastUtils.showToast("支付已取消")
                        countDownTimer?.cancel()
                        ActivityUtil2.startActivityForResult(
                            this@WaitPayCompleteActivity,
                            PayCompleteActivity::class.java,
                            PayCompleteActivity.PayCompleteBean(
                                it,
                                bean.points,
                                bean.coverUrl,
                                bean.name
                            )
                        )
                        finish()
                    }

                    else -> {

                    }
                }
            }
            // The label uses integer division, so 59 999 ms remaining shows as 59s. The timer is
            // stored in countDownTimer right after start().
            CountDownTimer(timeMillis = bean.countdownTime, listener = object :
                CountDownTimer.Listener {
                override fun onTick(startTime: Long, remainingTime: Long) {
                    // remainingTime is in milliseconds; with 60 000 ms it starts at 60s.
                    binding.secondTextView.text = "${remainingTime / 1000}s"
                }

                // On timeout this forwards TIMEOUT with the same display fields as the status
                // branches, then closes this screen.
                override fun onEnd() {
                    binding.secondTextView.text = "0s"
                    ActivityUtil2.startActivityForResult(
                        this@WaitPayCompleteActivity,
                        PayCompleteActivity::class.java,
                        PayCompleteActivity.PayCompleteBean(
                            PaymentStatus.TIMEOUT,
                            bean.points,
                            bean.coverUrl,
                            bean.name
                        )
                    )
                    finish()
                }

            }).also {
                it.start()
                countDownTimer = it
            }
        }
    }

    /**
     * Cancelling here stops the countdown from reaching onEnd, and from opening
     * PayCompleteActivity, after this screen has already been destroyed, for example when the user
     * leaves early.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
