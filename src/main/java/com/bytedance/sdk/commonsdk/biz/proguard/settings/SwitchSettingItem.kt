/*
 * Builds a settings row whose switch starts at checked and reports each toggle to onSwitch.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import vallelio.app.cone.databinding.ItemSetting3Binding
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

class SwitchSettingItem(
    val title: String,
    val checked: Boolean,
    val onSwitch: (Boolean) -> Unit
) : SettingItem() {
    override fun createView(viewGroup: LinearAdapterLayout, inflater: LayoutInflater): View {
        val itemBinding = ItemSetting3Binding.inflate(inflater, viewGroup, false)
        itemBinding.textView.text = title
        // Set before the listener is attached, so applying the initial state does not call
        // onSwitch.
        itemBinding.switchView.isChecked = checked
        itemBinding.switchView.setOnCheckedChangeListener(this::onCheckedChanged)
        return itemBinding.root
    }

    /**
     * This parameter shadows the property checked, so the new state, not the initial one, is
     * passed on.
     */
    private fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        onSwitch(checked)
    }
}
