/*
 * Keeps at most one LoadingDialog on the FragmentManager and holds the latest message. The message
 * is pushed into the dialog's view when the view is created and whenever the message changes.
 * Dismissing drops both the dialog and the message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import vallelio.app.cone.databinding.DialogLoadingBinding

/** Makes the dialogs the bases show. */
fun interface DialogFactory {
    fun loadingDialog(): LoadingDialog
}

/** The loading dialog (dialog_loading): its text shows the message, not cancelable. */
class LoadingDialog : DialogFragment() {
    private var binding: DialogLoadingBinding? = null
    var message: String? = null
        set(value) {
            field = value
            // Reaches the view only once it is inflated; a null or empty message shows
            // DEFAULT_MESSAGE.
            binding?.text?.text = if (value.isNullOrEmpty()) DEFAULT_MESSAGE else value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        // Reassigns the message so that a value set before the view existed reaches the new
        // binding.
        message = message
        return binding!!.root
    }

    companion object {
        const val DEFAULT_MESSAGE = "加载中..."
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
        // Showing after the state is saved would make the fragment transaction throw, so the call
        // is skipped.
        if (loading != null || fragmentManager.isStateSaved) return
        loading = dialogFactory.loadingDialog().also {
            it.message = message
            it.show(fragmentManager, TAG)
        }
    }

    fun dismissLoading() {
        // Allowing state loss lets the dismissal go through even after onSaveInstanceState.
        loading?.dismissAllowingStateLoss()
        loading = null
        message = null
    }

    companion object {
        const val TAG = "DialogManager.loading"
    }
}
