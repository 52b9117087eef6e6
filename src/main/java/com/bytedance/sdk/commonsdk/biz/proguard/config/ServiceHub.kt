/*
 * Supplies the shared services of the base screens: a loading-dialog factory, one error handler
 * that toasts messages, and the login screen class looked up by name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config

import android.app.Activity
import android.widget.Toast
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.DialogFactory
import com.bytedance.sdk.commonsdk.biz.proguard.dialog.LoadingDialog
import com.bytedance.sdk.commonsdk.biz.proguard.error.ErrorInfo

/** The app-wide services of the base screens: their dialogs, error display and login screen. */
object ServiceHub {
    /** Shows an error of a screen. */
    fun interface GlobalErrorHandler {
        fun handleError(errorInfo: ErrorInfo, activity: Activity)
    }

    /**
     * Toasts the message briefly on the given activity; an empty message shows nothing.
     */
    private val errorHandler = GlobalErrorHandler { errorInfo, activity ->
        if (errorInfo.message.isNotEmpty()) {
            Toast.makeText(activity, errorInfo.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call returns a new factory, and each loadingDialog() call makes a new LoadingDialog.
     */
    fun dialogFactory() = DialogFactory { LoadingDialog() }

    fun errorHandler() = errorHandler

    /** Where a screen recreated from saved state restarts. */
    fun loginActivityClass(): Class<out Activity> =
        Class.forName("vallelio.app.cone.ui.login.LoginActivity").asSubclass(Activity::class.java)
}
