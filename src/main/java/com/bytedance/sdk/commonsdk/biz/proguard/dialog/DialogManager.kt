package com.bytedance.sdk.commonsdk.biz.proguard.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Makes the dialogs the bases show. */
fun interface DialogFactory {
    fun loadingDialog(): LoadingDialog
}

/** The loading dialog: a spinner and a message, not cancelable. */
class LoadingDialog : DialogFragment() {
    private var text: TextView? = null
    var message: String? = null
        set(value) {
            field = value
            text?.text = value
            text?.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        text = TextView(context)
        message = message
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            addView(text)
        }
    }
}

/**
 * Shows one loading dialog at a time on [fragmentManager]; the message set before or while it is
 * shown is displayed, and is cleared when the dialog is dismissed.
 */
class DialogManager(private val dialogFactory: DialogFactory, private val fragmentManager: FragmentManager) {
    private var loading: LoadingDialog? = null
    private var message: String? = null

    fun updateLoadingMessage(message: String) {
        this.message = message
        loading?.message = message
    }

    fun showLoading() {
        if (loading != null || fragmentManager.isStateSaved) return
        loading = dialogFactory.loadingDialog().also {
            it.message = message
            it.show(fragmentManager, TAG)
        }
    }

    fun dismissLoading() {
        loading?.dismissAllowingStateLoss()
        loading = null
        message = null
    }

    fun isLoadingShown() = loading != null

    companion object {
        const val TAG = "DialogManager.loading"
    }
}
