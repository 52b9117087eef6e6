/*
 * Hosts one WebFragment, passing the launching intent's extras to it as arguments. Back presses go
 * to the fragment's own history first, and destroying the activity kills its process.
 */
package vallelio.libs.jsbridge

import android.content.Context
import android.content.Intent
import vallelio.libs.base.BaseViewBindingActivity
import vallelio.libs.jsbridge.databinding.JsbridgeActivityWebBinding

class WebActivity : BaseViewBindingActivity<JsbridgeActivityWebBinding>() {
    /**
     * Lazy so that setupContentView and onBackPressed work with the same fragment instance.
     */
    val fragment by lazy { WebFragment() }

    override fun initView() {
    }

    override fun setupContentView() {
        super.setupContentView()
        // Arguments have to be set before the transaction attaches the fragment.
        fragment.arguments = intent.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentView, fragment)
            .commit()
    }

    override fun onBackPressed() {
        // A true result means the fragment handled the press and the activity stays open.
        if (fragment.goBackIfPossible()) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the activity ends its process, its own (":web" in the manifest), not the app's.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        /**
         * showTitle defaults to whether a title was given: start(context, url) shows none,
         * start(context, url, "Help") shows one.
         */
        fun start(context: Context, url: String, title: String? = null, showTitle: Boolean = title != null) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            intent.putExtra("showTitle", showTitle)
            context.startActivity(intent)
        }
    }

}
