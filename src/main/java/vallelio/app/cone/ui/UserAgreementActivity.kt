/*
 * Displays the user agreement loaded from a bundled text asset, with a titled header whose back
 * button finishes the activity. The content draws behind the system bars, and the root view is
 * padded back by their insets.
 */
package vallelio.app.cone.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vallelio.app.cone.R
import vallelio.app.cone.databinding.ActivityUserAgreementBinding

class UserAgreementActivity: AppCompatActivity() {

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Copies the left, top, right and bottom system bar insets into the view's padding. The insets
     * are then returned as received, so they keep propagating to descendants.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With decor fitting off, the root lies under the status and navigation bars until the
        // inset listener adds padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val viewBinding = ActivityUserAgreementBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleBinding.titleText.text = "用户协议"
        viewBinding.titleBinding.backButton.setOnClickListener{
            onBackClick(it)
        }
        // The complete file is read synchronously during onCreate. If the asset is absent, the
        // exception escapes and the activity fails to start.
        val text = assets.open("user_agreement.txt").bufferedReader().readText()
        viewBinding.textView.setText(text)
        // The layout must define a view with the id main, or the !! assertion throws.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)!!) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }
}
