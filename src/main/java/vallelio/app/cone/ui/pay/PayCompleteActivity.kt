/*
 * Shows the outcome of a payment from a PayCompleteBean handed over through ActivityUtil2. A paid
 * order fills in the cover image, name and points. Cancelled and timed-out payments hide the
 * layout block instead. The bottom button only closes the screen.
 */
package vallelio.app.cone.ui.pay

import androidx.core.view.isVisible
import vallelio.app.cone.databinding.ActivityPayCompleteBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PaymentStatus
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PayCompleteActivity : BaseViewBindingActivity<ActivityPayCompleteBinding>() {

    override fun observeViewModel() {
    }


    /**
     * This is the pending payload read in setupContentView. The points text is shown exactly as
     * given, with no formatting.
     */
    data class PayCompleteBean(
        val payStatus: PaymentStatus,
        val points: String,
        val coverUrl: String,
        val name: String,
    )

    override fun setupContentView() {
        super.setupContentView()

        /**
         * With no pending payload the method returns here, so no texts, image or button listener
         * are set.
         */
        val data = ActivityUtil2.getPendingFromActivity<PayCompleteBean?>(this)
            ?: return

        binding.title.back.setOnClickListener {
            finish()
        }
        binding.title.titleText.text = "支付结果"

        /**
         * The back arrow is hidden even though its listener is attached. The bottom button is the
         * visible way to close the screen.
         */
        binding.title.back.isVisible = false

        when (data.payStatus) {
            PaymentStatus.PAID -> {
                binding.textSecond.text = "支付成功"

                // The cover is centre-cropped first and then rounded with a 16-pixel radius, so
                // the corners apply to the cropped bitmap.
                Glide.with(binding.image).load(data.coverUrl)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(16)
                    )
                    .into(
                        binding.image
                    )

                binding.textFirst.text = data.name
                binding.textThird.text = data.points
            }

            PaymentStatus.CANCELLED -> {
                binding.textSecond.text = "支付失败"
                binding.layout.isVisible = false
            }

            PaymentStatus.TIMEOUT -> {
                binding.textSecond.text = "等待超时，请稍后再我的订单中查看结果"
                binding.layout.isVisible = false
            }

            else -> {

            }
        }

        binding.button.setDebouncedClickListener {
            finish()
        }
    }
}
