package vallelio.app.cone.ui.setting

import androidx.lifecycle.map
import vallelio.app.cone.databinding.ActivityAccountAndSecurityBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.pay.PayOutInfoActivity
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.settings.ClickSettingItem as d
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueClickItem as f
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueSettingItem as j
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingsAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2 as g
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ViewClickUtil as k
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils as h
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

class AccountAndSecurityActivity : BaseViewBindingActivity<ActivityAccountAndSecurityBinding>() {

    private val viewModel by lazy { viewModelProvider().get(SettingViewModel::class.java) }

    override fun setupContentView() {
        super.setupContentView()
        k.setDebouncedClickListener(binding.title.backButton) { finish() }
        binding.title.titleText.text = "账号与安全"


        val settingsLayout = binding.adapterLayout
        // Phone row only displays the number; its tap action does nothing.
        val phoneSettingItem = j(
            "手机号",
            UserManager.getInstance().phoneLiveData.map(PhoneNumberMapper),
            this,
            NoOpAction
        )
        val realNameAuthenticationItem = d("实名认证") {
            if (viewModel.isRealNameVerified()) {
                // The !! assumes realName and idCardNumber are set whenever isRealNameVerified()
                // is true; a null here throws.
                g.startActivity(
                    this,
                    RealNameAuthenticationActivity::class.java,
                    RealNameAuthenticationActivity.IdentityInfo(
                        UserManager.getInstance().realName!!,
                        UserManager.getInstance().idCardNumber!!
                    )
                )
            } else {
                g.startActivity(
                    this,
                    RealNameAuthenticationActivity::class.java
                )
            }
        }
        val setPayOutInfoItem =
            f(
                "支付宝提现信息绑定",
                viewModel.alipayAccount().map(AlipayBindStatusMapper),
                this
            ) {
                // Binding a payout account requires real-name verification; otherwise a dialog
                // offers to start verification instead.
                if (viewModel.isRealNameVerified()) {
                    g.startActivity(
                        this,
                        PayOutInfoActivity::class.java,
                        PayOutInfoActivity.PayOutInfoArgs(
                            PlatformType.ALIPAY,
                            viewModel.alipayAccount().value
                        )
                    )
                } else {
                    val confirmColor = h.getColor(R.color.dialog_confirm)
                    DoubleConfirmationDialog(
                        "提示",
                        cancelText = "取消",
                        confirmText = "去认证",
                        confirmAction = { g.startActivity(this, RealNameAuthenticationActivity::class.java) },
                        confirmColor = confirmColor,
                        content = DoubleConfirmationDialog.TextContent("您需要实名认证后才能绑定")
                    ).showDialog(supportFragmentManager)
                }
            }
        val setWechatInfoItem =
            f(
                "微信提现信息绑定",
                viewModel.wechatAccount().map(WechatBindStatusMapper),
                this
            ) {
                // Same gate as the Alipay row: unverified users get the verification prompt rather
                // than the bind screen.
                if (viewModel.isRealNameVerified()) {
                    g.startActivity(
                        this,
                        PayOutInfoActivity::class.java,
                        PayOutInfoActivity.PayOutInfoArgs(
                            PlatformType.WECHAT,
                            viewModel.wechatAccount().value
                        )
                    )
                } else {
                    val confirmColor = h.getColor(R.color.dialog_confirm)
                    DoubleConfirmationDialog(
                        "提示",
                        cancelText = "取消",
                        confirmText = "去认证",
                        confirmAction = { g.startActivity(this, RealNameAuthenticationActivity::class.java) },
                        confirmColor = confirmColor,
                        content = DoubleConfirmationDialog.TextContent("您需要实名认证后才能绑定")
                    ).showDialog(supportFragmentManager)
                }
            }
        val closeUserItem = d("注销账号") {
            g.startActivity(this, ClosureAccountActivity::class.java)
        }
        // Array order sets the order in which the rows are shown.
        settingsLayout.setAdapter(
            SettingsAdapter(
                *arrayOf<SettingItem>(
                    phoneSettingItem,
                    realNameAuthenticationItem,
                    setPayOutInfoItem,
                    setWechatInfoItem,
                    closeUserItem
                )
            ))
    }


    /**
     * Reloads account info on every resume, so rows reflect changes made in the screens opened
     * from here.
     */
    override fun onResumeHook() {
        viewModel.loadAccountInfo()
    }

    /**
     * Reload runs the same fetch as resume.
     */
    override fun initData() {
        onResumeHook()
    }

}
