/*
 * Gates app start-up in stages: a youth-mode redirect, a consent dialog on first run, a
 * network-state permission request, then loading of the app config and splash before the home
 * screen opens. Control passes from initData to requestPermissions, initSplash, startSplash and
 * checkInitStatus, and ends in navigateHome or finish. Each stage either hands off to the next one
 * or closes the activity. One main-thread handler holds a 10-second timeout. A splash ad that
 * loads or is clicked cancels it, and so does onDestroy.
 */
package vallelio.app.cone

import android.Manifest
import android.os.Handler
import android.os.Looper
import vallelio.app.cone.csj.ad.SplashAd
import vallelio.app.cone.databinding.ActivityMainBinding
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog
import vallelio.app.cone.ui.home.HomeActivity
import vallelio.app.cone.ui.setting.YouthModeOpenActivity
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.R
import com.bytedance.sdk.commonsdk.biz.proguard.a2.loadAppInitConfig
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaSplash
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaWidgetFactory
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger
import com.bytedance.sdk.commonsdk.biz.proguard.misc.linkifyText
import com.bytedance.sdk.commonsdk.biz.proguard.misc.toSpannable
import com.bytedance.sdk.commonsdk.biz.proguard.util.DimensionUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.ResourceUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>() {

    companion object {
        const val TAG = "MainActivity"
    }

    /**
     * Holds only the start-up timeout, so clearing every callback with a null token is enough to
     * cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initData() {
        Logger.d(TAG, "initData: ")

        // Youth mode skips consent and permissions entirely. finish removes this activity from the
        // back stack so it is not shown again.
        if (ConfigManager.getConfig().youthModeEnabled) {
            ActivityUtil2.startActivityForResult(this, YouthModeOpenActivity::class.java)
            finish()
            return
        }

        // agreedPrivacyPolicy is set to true only in initSplash, after permissions are granted. A
        // user who agrees but then denies permissions sees this dialog again on the next launch.
        if (!ConfigManager.getConfig().agreedPrivacyPolicy) {

            val linkifyColor = ResourceUtils.getColor2(R.color.g)
            // Each of the two chained calls turns one bracketed title in the text into a link. The
            // title strings must match the text exactly or no link is made.
            val msgClickableSpan = (
                        "以下是个人信息保护指引:\n" +
                                "\n" +
                                "1、您可以查看完整版《用户协议》和《隐私政策》以便了解我们收集使用、共享、存储信息的情况，以及对信息的保护措施。\n" +
                                "\n" +
                                "2、在浏览使用时，我们会收集、使用设备标识信息用于推荐。\n" +
                                "\n" +
                                "3、我们可能会基于IP地址对应的城市向您展示、推荐您所在地区的本地相关信息或内容，城市位置无需使用位置权限，仅通过IP地址确定城市及相关信息。\n" +
                                "\n" +
                                "4、我们可能会申请相册(存储)权限，以实现设置、更换头像、完成应用升级、实现相关图片的下载功能。\n" +
                                "\n" +
                                "5、我们可能会申请电话权限，以保障软件服务的安全运营及效率、完成广告和信息的推送和统计。请您放心，我们不会通过该权限获取您的电话号码、通话内容，也不会在您不知情的情况下拨打电话。\n" +
                                "\n" +
                                "6、为实现信息分享、参加相关活动、综合统计分析等目的所必需，我们可能会调用剪切板并使用与功能相关的最小必要信息(口令、链接、统计参数等)。\n" +
                                "\n" +
                                "如果您同意请点击下面的按钮以接受我们的服务。"
                    ).toSpannable()
                .linkifyText(this, "《用户协议》", "https://docs.example/document/user.html")
                .linkifyText(this, "《隐私政策》", "https://docs.example/document/privacy.html")
            // Declining finishes the activity. Agreeing leads straight to the permission request,
            // so consent is not yet stored at that point. The message is passed with a height of
            // 400dp converted to pixels.
            DoubleConfirmationDialog(
                "欢迎使用松果短剧",
                "不同意",
                {
                    finish()
                },
                null,
                "同意",
                {
                    requestPermissions()
                },
                linkifyColor,
                false,
                DoubleConfirmationDialog.TextContentScroll(
                    msgClickableSpan,
                    DimensionUtils.dp2px(400).toInt()
                )
            ).show2(supportFragmentManager)
            return
        }
        requestPermissions()
    }

    private fun requestPermissions() {
        // Requests only the two network-state permissions. A grant continues to initSplash, and a
        // denial shows a toast and closes the activity.
        PermissionsUtil.requestPermission(
            this,
            object : PermissionListener {
                override fun permissionGranted(permissions: Array<String>) {
                    Logger.d(TAG, "permissionGranted: ")

                    // Both switches are set before the splash begins and are not read in this
                    // class.
                    Settings.Switches.thirdFlag = true
                    Settings.Switches.fourthFlag = true

                    initSplash()
                }

                override fun permissionDenied(permissions: Array<String>) {
                    Logger.d(TAG, "permissionDenied: ${permissions.contentToString()}")
                    ToastUtils.showToast("权限不足")
                    finish()
                }
            },
            arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE
            ),
            true,
            PermissionsUtil.TipInfo(
                "帮助",
                "前往设置修改权限",
                "取消",
                "去设置"
            )
        )
    }

    private fun initSplash() {
        // This is the only place consent is persisted, so it is recorded only once permissions
        // have been granted.
        if (!ConfigManager.getConfig().agreedPrivacyPolicy) {
            ConfigManager.getConfig().agreedPrivacyPolicy = true
        }

        // The server's app config (showSplashAd below among it) is stored before the splash runs.
        observeData(loadAppInitConfig()) { startSplash() }

        // Give up waiting for the splash after 10 seconds
        handler.postDelayed({
            // When the timeout fires, the init check still runs, and then the activity closes.
            ToastUtils.showToast("初始化超时请检查网络")
            checkInitStatus()
            finish()
        }, 10 * 1000L)
    }

    private fun startSplash() {
        observeData(DramaSplash.status()) {
            // Only SUCCESS and FAIL act here, and other statuses do nothing.
            when (it) {
                DramaSplash.Status.SUCCESS -> {
                    // showSplashAd comes from the config loaded in initSplash. When it is false,
                    // no ad is shown and the code goes straight to the init check.
                    if (ConfigManager.getConfig().showSplashAd) {
                        // The ad is shown in binding.ad. SUCCESS and CLICK cancel the timeout so
                        // that a shown or followed ad is not cut off. FAIL and CLOSE move on to
                        // the init check.
                        observeData(SplashAd.load(this, binding.ad)) {
                            when (it) {
                                SplashAd.Event.FAIL -> {
                                    checkInitStatus()
                                }

                                SplashAd.Event.SUCCESS -> {
                                    handler.removeCallbacksAndMessages(null)
                                }

                                SplashAd.Event.CLICK -> {
                                    handler.removeCallbacksAndMessages(null)
                                }

                                SplashAd.Event.CLOSE -> {
                                    checkInitStatus()
                                }

                                else -> {}
                            }
                        }
                    } else {
                        checkInitStatus()
                    }
                }

                DramaSplash.Status.FAIL -> {
                    ToastUtils.showToast("初始化失败请检查网络")
                    finish()
                }

                else -> {}
            }
        }
    }

    private fun checkInitStatus() {
        // Goes home on SUCCESS and closes on FAIL. Other results do nothing, so navigation waits
        // for one of these two outcomes.
        observeData(DramaWidgetFactory.initResult()) {
            when (it) {
                DramaWidgetFactory.InitResult.SUCCESS -> {
                    navigateHome()
                }

                DramaWidgetFactory.InitResult.FAIL -> {
                    ToastUtils.showToast("初始化失败请检查网络")
                    finish()
                }

                else -> {}
            }
        }
    }

    private fun navigateHome() {
        ActivityUtil2.startActivityForResult(this, HomeActivity::class.java)
        // Finishing here means Back from the home screen does not return to the start-up screen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, a pending timeout could still show its toast and call finish after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
