/*
 * Shows the privacy policy text, read from a bundled asset, under a title bar whose back button
 * closes the screen. The window is drawn edge to edge, and the root is padded for the system bars.
 */
package vallelio.app.cone.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Pads the view by the system bar insets so content stays clear of the status and navigation
     * bars. The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Disabling decor fitting lets the layout extend under the system bars. The insets
        // listener registered below restores the spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val viewBinding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleLayout.titleText.text = "隐私协议"
        viewBinding.titleLayout.backButton.setOnClickListener{
            onBackClick(it)
        }
        // The whole asset is read into one string on the main thread. A missing asset throws from
        // onCreate.
        val text = assets.open("privacy_policy.txt").bufferedReader().readText()
        viewBinding.bodyText.setText(text)
        // The !! requires the inflated layout to contain a view with the id main.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }
}
