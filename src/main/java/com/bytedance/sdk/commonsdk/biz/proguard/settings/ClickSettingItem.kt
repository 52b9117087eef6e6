/*
 * Builds a settings row showing a fixed title that runs the supplied action on each tap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.LayoutInflater
import android.view.View
import vallelio.app.cone.databinding.ItemSetting1Binding
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

class ClickSettingItem(
    val title: String,
    val onClick: () -> Unit
) : SettingItem() {

    override fun createView(viewGroup: LinearAdapterLayout, inflater: LayoutInflater): View {
        // Passing false leaves the row unattached, so whoever receives the returned view must add
        // it to the container.
        val itemBinding = ItemSetting1Binding.inflate(inflater, viewGroup, false)
        itemBinding.textView.text = title
        itemBinding.root.setOnClickListener(this::onItemClick)
        return itemBinding.root
    }

    /**
     * The tapped view is ignored; every tap simply calls onClick.
     */
    private fun onItemClick(view: View) {
        onClick()
    }
}
