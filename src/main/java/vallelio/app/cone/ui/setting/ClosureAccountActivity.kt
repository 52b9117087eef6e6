/*
 * Lets the user close their account and guides them through the confirmations that come with it.
 * The close button does nothing but show a toast until the agreement checkbox is ticked; after
 * that, a warning dialog's confirm starts an unforced closure in the view model. If the view model
 * reports the remaining-assets error, onError shows the asset message and offers a forced retry. A
 * successful result arrives through observeViewModel, which shows a notice that can't be dismissed
 * by touching outside, and confirming it resets the activity stack to the home and login screens.
 */
package vallelio.app.cone.ui.setting

import android.text.method.LinkMovementMethod
import vallelio.app.cone.databinding.ActivityClosureAccountBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.home.HomeActivity
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo
import com.bytedance.sdk.commonsdk.biz.proguard.misc.linkifyText
import com.bytedance.sdk.commonsdk.biz.proguard.misc.toSpannable
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.fb.mvvm.ui.util.ActivityUtil

class ClosureAccountActivity : BaseViewBindingActivity<ActivityClosureAccountBinding>() {
    /**
     * Created on first use and shared by the result observer, the close button and onError, so
     * every path talks to the same view model instance.
     */
    private val viewModel by lazy { getViewModelProvider()[ClosureAccountViewModel::class.java] }

    override fun observeViewModel() {
        // The view model only posts a result when isSuccess() holds, and its failures are thrown,
        // so in practice this branch is the success path and errors reach onError instead.
        observeData(viewModel.getClosureResult()) {
            if (it.isSuccess()) {
                // Confirming finishes every activity, then starts Home and then Login, so Login
                // ends up on top of a fresh Home.
                DoubleConfirmationDialog(
                    title = "提示",
                    confirmText = "确认",
                    confirmAction = {
                        ActivityUtil.finishAllActivities()
                        ActivityUtil2.startActivity(this@ClosureAccountActivity, HomeActivity::class.java)
                        ActivityUtil2.startActivity(this@ClosureAccountActivity, LoginActivity::class.java)
                    },
                    confirmColor = ResourceUtils.getColor(R.color.g),
                    cancelOnTouchOutside = false,
                    content = DoubleConfirmationDialog.TextContent("该账户将在${it.getCancellationTimeText()}后彻底注销，在${it.getCancellationTimeText()}之前登录将会取消注销流程")
                ).show2(supportFragmentManager)
            }
        }
    }

    override fun setupContentView() {
        super.setupContentView()

        binding.title.let {
            it.titleView.text = "注销账户"

            // The title bar's back icon just closes this screen and leaves the account untouched.
            it.iconView.setDebouncedClickListener {
                finish()
            }
        }

        binding.textView.apply {
            // Only the bracketed agreement title inside the sentence becomes a link to the
            // agreement page.
            this.text = "我已阅读并同意《注销协议》".toSpannable().linkifyText(
                this@ClosureAccountActivity,
                "《注销协议》",
                "https://app.example/document/usercancellationagreement.html"
            )
            // Without LinkMovementMethod the link span would render but would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.button.setDebouncedClickListener {
            // Ticking the checkbox is a precondition; without it the user gets a toast and no
            // dialog is shown.
            if (!binding.checkBox.isChecked) {
                ToastUtils.showToast("请同意注销协议")
                return@setDebouncedClickListener
            }

            // Confirming requests an unforced closure, so the view model checks remaining assets
            // before anything is closed.
            DoubleConfirmationDialog(
                title = "警告",
                confirmText = "确认",
                cancelText = "取消",
                cancelColor = ResourceUtils.getColor(R.color.g),
                content = DoubleConfirmationDialog.TextContent("我们将立即清除您的数据，并且无法恢复，您确定要注销吗？"),
                confirmAction = {
                    viewModel.launchClosure(false)
                }
            ).show2(supportFragmentManager)
        }
    }

    override fun onError(errorInfoBean: ErrorInfo) {
        // This code is raised only by the unforced path when assets remain, and its message
        // already lists them, so confirming here retries with force=true to skip that check.
        if (errorInfoBean.errorCode == ClosureAccountViewModel.ERROR_CODE_ASSETS) {
            DoubleConfirmationDialog(
                title = "警告",
                confirmText = "确认",
                cancelText = "取消",
                cancelColor = ResourceUtils.getColor(R.color.g),
                content = DoubleConfirmationDialog.TextContent("${errorInfoBean.message},继续注销会放弃该资产，是否确认继续？"),
                confirmAction = {
                    viewModel.launchClosure(true)
                }
            ).show2(supportFragmentManager)
        } else {
            // Every other error goes to the base class handler.
            super.onError(errorInfoBean)
        }
    }
}
