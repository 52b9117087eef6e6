/*
 * Receives link intents and passes each link URI to the link SDK with a shared listener. On
 * creation it first starts MainActivity when no HomeActivity is alive, and then it closes itself.
 */
package vallelio.app.cone.share

import android.content.Intent
import vallelio.app.cone.MainActivity
import vallelio.app.cone.databinding.ActivityShareBinding
import vallelio.app.cone.ui.home.HomeActivity
import vallelio.libs.base.BaseViewBindingActivity
import com.bytedance.sdk.commonsdk.biz.proguard.link.AppLinkListener
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ActivityUtil2
import com.fb.mvvm.ui.util.ActivityUtil
import com.umeng.umlink.MobclickLink

class ShareActivity : BaseViewBindingActivity<ActivityShareBinding>() {

    fun closePage() {
        finish()
    }

    override fun setupContentView() {
        super.setupContentView()
        // It scans every alive activity. MainActivity is launched only when none of them is a
        // HomeActivity.
        val hasHomeActivity = ActivityUtil.getAliveActivities().any {
            it is HomeActivity
        }
        if (!hasHomeActivity){
            ActivityUtil2.startActivityForResult(this,MainActivity::class.java)
        }
        MobclickLink.handleUMLinkURI(this, intent.data, AppLinkListener)
        finish()
    }

    /**
     * This handles a link delivered to an already existing instance. Unlike setupContentView, it
     * skips the HomeActivity check and does not finish.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        MobclickLink.handleUMLinkURI(this, intent.data, AppLinkListener)
    }
}
