/*
 * Hosts four tab fragments in one container and switches between them by hiding the current one
 * and adding or showing the chosen one, in a single transaction that is committed immediately.
 * fragmentList and tabViews are matched by index, and currentTab links the two. It starts at -1,
 * so the first switch hides nothing. Tab clicks go through a debounced listener, and index 2 opens
 * login instead when no user is logged in. Back needs a second press within 2000 ms to exit.
 */
package vallelio.app.cone.ui.home

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import vallelio.app.cone.databinding.ActivityHomeBinding
import vallelio.app.cone.ui.home.user.UserFragment
import vallelio.app.cone.ui.home.welfare.WelfareFragment
import vallelio.app.cone.ui.login.LoginActivity
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.base.BaseViewBindingFragment
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager
import com.bytedance.sdk.commonsdk.biz.proguard.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.bytedance.sdk.commonsdk.biz.proguard.utils.setDebouncedClickListener

class HomeActivity : BaseViewBindingActivity<ActivityHomeBinding>() {
    private var lastBackPressTime: Long = 0

    /**
     * Built once; the order must match tabViews, because switchTab uses the same index for both
     * lists.
     */
    private val fragmentList: List<BaseViewBindingFragment<out ViewBinding>> by lazy {
        listOf(ReferralFragment(), SkitsFragment(), WelfareFragment(), UserFragment())
    }

    private val tabViews: List<TextView> by lazy {
        listOf(binding.textView1, binding.textView2, binding.textView3, binding.textView4)
    }

    /**
     * -1 means no tab is shown yet, so switchTab skips the hide step.
     */
    private var currentTab = -1

    override fun initData() {
    }

    override fun adjustTopInset(inset: Int): Int {
        return 0
    }

    private fun switchTab(tab: Int) {
        // Selecting the tab that is already shown does nothing, so no empty transaction is
        // committed.
        if (tab == currentTab) return
        supportFragmentManager.beginTransaction().apply {
            val fragment = fragmentList[tab]
            if (currentTab != -1) {
                hide(fragmentList[currentTab])
                tabViews[currentTab].isSelected = false
            }
            // A fragment is added only on its first selection and is shown after that, so it is
            // never added to the container twice.
            if (!supportFragmentManager.fragments.contains(fragment)) {
                add(binding.fragmentContainer.id, fragment)
            } else {
                show(fragment)
            }
            currentTab = tab
            tabViews[currentTab].isSelected = true
        }.commitNow()
    }

    override fun setupContentView() {
        super.setupContentView()
        // Tab 0 is shown before any listener is attached, so currentTab is valid by the time a
        // click arrives.
        switchTab(0)
        tabViews.forEach {
            it.setDebouncedClickListener {
                // indexOf maps the clicked view back to its tab; for example, textView3 gives 2.
                val tab = tabViews.indexOf(it)
                // The welfare tab requires a logged-in user
                if (tab == 2 && !UserManager.getInstance().login) {
                    ActivityUtil2.startActivity(this@HomeActivity, LoginActivity::class.java)
                    return@setDebouncedClickListener
                }
                switchTab(tab)
            }
        }
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Exit only on a second press within two seconds
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showToast("再按一次退出应用")
            // Records the first press. With a press at 5000 ms, a second press at 6500 ms exits,
            // while one at 7500 ms shows the toast again.
            lastBackPressTime = currentTime
        } else {
            super.onBackPressed()
        }
    }
}
