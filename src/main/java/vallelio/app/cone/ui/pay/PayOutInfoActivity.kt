/*
 * Binds or shows a payout account for one PlatformType passed in PayOutInfoArgs. A null bindInfo
 * builds submit mode, where the typed account is checked and sent through
 * PayOutViewModel.requestPayOut. A non-null bindInfo builds read-only view mode. There the button
 * reopens this activity with bindInfo null, so a change reuses the submit flow once the last
 * update is old enough.
 */
package vallelio.app.cone.ui.pay

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import vallelio.app.cone.databinding.ActivityPayoutInfoBinding
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.misc.fromDays
import com.bytedance.sdk.commonsdk.biz.proguard.misc.toTimeMillis
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PayOutAccount
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.util.PrivacyMaskUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils

class PayOutInfoActivity : BaseViewBindingActivity<ActivityPayoutInfoBinding>() {

    override fun observeViewModel() {
    }

    val viewModel: PayOutViewModel by lazy {
        viewModelProvider[PayOutViewModel::class.java]
    }

    class PayOutInfoArgs(
        val platformType: PlatformType,
        val bindInfo: PayOutAccount?,
    )


    @SuppressLint("SetTextI18n")
    override fun setupContentView() {
        super.setupContentView()

        val arg = ActivityUtil2.getPendingFromActivity<PayOutInfoArgs?>(this)
            ?: return

        binding.title.titleText.text = arg.platformType.desc

        binding.title.back.setDebouncedClickListener {
            finish()
        }

        binding.label2.text = arg.platformType.desc + "账号"

        binding.input.hint = "请输入" + (arg.platformType.desc) + "账号"
        /**
         * The real name is shown masked. A null realName leaves the label text null.
         */
        binding.label6.text = UserManager.getUserInfo().realName?.let { PrivacyMaskUtils.maskName(it) }

        if (arg.bindInfo == null) {
            binding.button.text = "提交"
            binding.label5.isVisible = false

            binding.button.setDebouncedClickListener {

                // Empty input reuses the field's hint as the toast, so the prompt names the
                // platform.
                if (binding.input.text.isNullOrEmpty()) {
                    ToastUtils.showToast(binding.input.hint.toString())
                } else {
                    // Any length other than exactly 11 characters is rejected before a request is
                    // made. The labelled return exits only this click handler.
                    if (binding.input.text.length != 11) {
                        ToastUtils.showToast("请输入完整账户")
                        return@setDebouncedClickListener
                    }

                    // The trailing block shows the bind toast and closes this screen.
                    observeData(
                        viewModel.requestPayOut(arg.platformType, binding.input.text.toString())
                    ) {
                        ToastUtils.showToast("绑定成功")
                        finish()
                    }
                }
            }

        } else {
            binding.button.text = "修改"
            binding.label5.isVisible = true
            binding.label5.text = "上一次修改时间：" + arg.bindInfo.updateTime

            // The stored account is shown masked and the field is disabled. View mode never sends
            // the input anywhere.
            binding.input.setText(PrivacyMaskUtils.maskPhoneNumber(arg.bindInfo.account))
            binding.input.isEnabled = false

            binding.button.setDebouncedClickListener {
                // The bound account may only be changed once the last change is more than 30 days old
                val addTime = arg.bindInfo.updateTime.toTimeMillis()
                // Example: an updateTime 31 days ago passes and opens a fresh submit screen. An
                // updateTime 10 days ago shows the toast instead, and this screen stays open.
                if (System.currentTimeMillis() - addTime > fromDays(30).time) {
                    ActivityUtil2.startActivityForResult(
                        activity = this@PayOutInfoActivity,
                        cls = PayOutInfoActivity::class.java,
                        data = PayOutInfoArgs(arg.platformType, null)
                    )
                    // This screen closes right after launching its replacement, so the submit form
                    // stands in for view mode rather than stacking on it.
                    finish()
                } else {
                    ToastUtils.showToast("不满足间隔一个月的修改要求")
                }
            }
        }

    }
}
