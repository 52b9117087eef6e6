/*
 * Works like the clickable live-value row but inflates a different row layout: the title is fixed,
 * the second text tracks value, and a tap runs onClick.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import vallelio.app.cone.databinding.ItemSetting4Binding
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

class LiveValueSettingItem(
    val title: String,
    val value: LiveData<String>,
    val owner: LifecycleOwner,
    val onClick: () -> Unit,
) : SettingItem() {

    override fun createView(viewGroup: LinearAdapterLayout, inflater: LayoutInflater): View {
        val itemBinding = ItemSetting4Binding.inflate(inflater, viewGroup, false)
        itemBinding.firstText.text = title
        // Until value holds a string, secondText keeps whatever the layout defines; after that
        // LiveData pushes each new value while owner is at least started.
        value.observe(owner, Observer { itemBinding.secondText.text = it })
        itemBinding.root.setOnClickListener(this::onItemClick)
        return itemBinding.root
    }

    private fun onItemClick(view: View) {
        onClick()
    }

}
