/*
 * Base for settings rows: inflateView derives an inflater from the container's context and
 * delegates building the row to each subclass's createView.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.LayoutInflater
import android.view.View
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

abstract class SettingItem {
    var isEnabled = true

    fun inflateView(viewGroup: LinearAdapterLayout): View {
        val inflater = LayoutInflater.from(viewGroup.context)
        return createView(viewGroup, inflater)
    }

    abstract fun createView(viewGroup: LinearAdapterLayout, inflater: LayoutInflater): View
}
