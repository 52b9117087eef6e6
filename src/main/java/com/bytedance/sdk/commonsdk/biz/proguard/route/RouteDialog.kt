/*
 * Dialogs that FRoute creates reflectively receive their URL arguments through setArguments, and
 * callers show them with show2 and watch them through an optional listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.route

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface RouteDialog {

    fun setArguments(arguments: Bundle?)

    fun getListener(): DialogListener?
    fun setListener(listener: DialogListener?)
    fun dismiss()
    fun show2(fragmentManager: FragmentManager)

    interface DialogListener {
        fun onShow() {}
        fun onDismiss() {}
        fun onResult(data: String) {}
    }
}
