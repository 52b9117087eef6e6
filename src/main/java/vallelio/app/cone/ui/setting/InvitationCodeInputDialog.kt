/*
 * Invitation-code entry content for the confirmation dialog: the parent's text field, restricted
 * to numeric input.
 */
package vallelio.app.cone.ui.setting

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog

class InvitationCodeInputDialog:
    DoubleConfirmationDialog.EditTextContent("请输入邀请码") {

    override fun createView(
        viewGroup: ViewGroup, layoutInflater: LayoutInflater
    ): View {
        // Assumes the parent builds an EditText; any other view fails this cast.
        return super.createView(viewGroup, layoutInflater).apply {
            (this as EditText).inputType = InputType.TYPE_CLASS_NUMBER
        }
    }
}
