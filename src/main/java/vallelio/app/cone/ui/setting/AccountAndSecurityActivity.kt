/*
 * Shows the account and security settings as a list of rows: phone number, real-name verification,
 * Alipay and WeChat payout binding, and account closure. The phone and binding rows show LiveData
 * turned into text by the mapper objects, so they update whenever the view model reloads account
 * info. Each click handler checks verification when it runs, not when the row is built. An
 * unverified user who taps a payout row gets a prompt that leads to the verification screen
 * instead of the binding screen.
 */
package vallelio.app.cone.ui.setting

import androidx.lifecycle.map
import vallelio.app.cone.databinding.ActivityAccountAndSecurityBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.pay.PayOutInfoActivity
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.settings.ClickSettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueClickItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.LiveValueSettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingItem
import com.bytedance.sdk.commonsdk.biz.proguard.settings.SettingsAdapter
import com.bytedance.sdk.commonsdk.biz.proguard.payout.PlatformType
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ViewClickUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager

class AccountAndSecurityActivity : BaseViewBindingActivity<ActivityAccountAndSecurityBinding>() {

    /**
     * The view model is created on first use, which comes after the activity can supply a view
     * model provider.
     */
    private val viewModel by lazy { viewModelProvider().get(SettingViewModel::class.java) }

    override fun setupContentView() {
        super.setupContentView()
        // Back taps are debounced, so a quick double tap calls finish only once.
        ViewClickUtil.setDebouncedClickListener(binding.title.backButton) { finish() }
        binding.title.titleText.text = "账号与安全"


        val settingsLayout = binding.adapterLayout
        // The phone row only displays a value, so its click action does nothing. A null number
        // shows as empty text.
        val phoneSettingItem = LiveValueSettingItem(
            "手机号",
            UserManager.getInstance().phoneLiveData.map(PhoneNumberMapper),
            this,
            NoOpAction
        )
        // A verified user opens the verification screen with the stored name and ID number, which
        // the double-bang calls require to be non-null. Anyone else opens it blank to start
        // verifying.
        val realNameAuthenticationItem = ClickSettingItem("实名认证") {
            if (viewModel.isRealNameVerified()) {
                ActivityUtil2.startActivity(
                    this,
                    RealNameAuthenticationActivity::class.java,
                    RealNameAuthenticationActivity.IdentityInfo(
                        UserManager.getInstance().realName!!,
                        UserManager.getInstance().idCardNumber!!
                    )
                )
            } else {
                ActivityUtil2.startActivity(
                    this,
                    RealNameAuthenticationActivity::class.java
                )
            }
        }
        // The subtitle shows whether an Alipay account is bound. A verified user goes to the
        // payout info screen with the current account, which is null while nothing is bound.
        // Others get a dialog whose confirm button opens real-name verification.
        val setPayOutInfoItem =
            LiveValueClickItem(
                "支付宝提现信息绑定",
                viewModel.alipayAccount().map(AlipayBindStatusMapper),
                this
            ) {
                if (viewModel.isRealNameVerified()) {
                    ActivityUtil2.startActivity(
                        this,
                        PayOutInfoActivity::class.java,
                        PayOutInfoActivity.PayOutInfoArgs(
                            PlatformType.ALIPAY,
                            viewModel.alipayAccount().value
                        )
                    )
                } else {
                    val confirmColor = ResourceUtils.getColor(R.color.dialog_confirm)
                    DoubleConfirmationDialog(
                        "提示",
                        cancelText = "取消",
                        confirmText = "去认证",
                        confirmAction = { ActivityUtil2.startActivity(this, RealNameAuthenticationActivity::class.java) },
                        confirmColor = confirmColor,
                        content = DoubleConfirmationDialog.TextContent("您需要实名认证后才能绑定")
                    ).showDialog(supportFragmentManager)
                }
            }
        // This row works like the Alipay row but uses the WeChat platform type and account.
        val setWechatInfoItem =
            LiveValueClickItem(
                "微信提现信息绑定",
                viewModel.wechatAccount().map(WechatBindStatusMapper),
                this
            ) {
                if (viewModel.isRealNameVerified()) {
                    ActivityUtil2.startActivity(
                        this,
                        PayOutInfoActivity::class.java,
                        PayOutInfoActivity.PayOutInfoArgs(
                            PlatformType.WECHAT,
                            viewModel.wechatAccount().value
                        )
                    )
                } else {
                    val confirmColor = ResourceUtils.getColor(R.color.dialog_confirm)
                    DoubleConfirmationDialog(
                        "提示",
                        cancelText = "取消",
                        confirmText = "去认证",
                        confirmAction = { ActivityUtil2.startActivity(this, RealNameAuthenticationActivity::class.java) },
                        confirmColor = confirmColor,
                        content = DoubleConfirmationDialog.TextContent("您需要实名认证后才能绑定")
                    ).showDialog(supportFragmentManager)
                }
            }
        val closeUserItem = ClickSettingItem("注销账号") {
            ActivityUtil2.startActivity(this, ClosureAccountActivity::class.java)
        }
        // Rows appear in the order of this array.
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
     * This reloads account info, so the phone, verification and binding rows reflect changes made
     * on the screens this one opens.
     */
    override fun onResumeHook() {
        viewModel.loadAccountInfo()
    }

    /**
     * The first load goes through the same reload path as the resume hook.
     */
    override fun initData() {
        onResumeHook()
    }

}
