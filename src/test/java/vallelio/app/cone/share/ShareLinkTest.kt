/*
 * Opens an invitation link the way a browser would, with the app not running. The manifest must
 * route it to ShareActivity, which stores the link's code query parameter in ConfigManager and
 * then starts MainActivity.
 */
package vallelio.app.cone.share

import android.content.Intent
import android.net.Uri
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager
import com.fb.mvvm.ui.util.ActivityUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vallelio.app.cone.MainActivity

/** An invitation link opened from outside the app. */
@RunWith(RobolectricTestRunner::class)
class ShareLinkTest {
    @Test
    fun invitationLinkKeepsItsCodeAndStartsTheApp() {
        ActivityUtil.finishAllActivities() // the app isn't running
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.service.example/invite?code=100002"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Resolving through the package manager checks the manifest's intent filter against the
        // https address and the BROWSABLE category, which a browser needs before handing the link
        // over.
        assertEquals(ShareActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        val share = Robolectric.buildActivity(ShareActivity::class.java, link).setup().get()
        // The code is kept as the string 100002 taken from the query.
        assertEquals("100002", ConfigManager.getInstance().invitationCode)
        assertEquals(MainActivity::class.java.name, shadowOf(share).nextStartedActivity.component!!.className)
    }
}
