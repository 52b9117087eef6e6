/*
 * Builds a settings row with a fixed title and a second text that follows a LiveData string,
 * running the supplied action on each tap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import vallelio.app.cone.databinding.ItemSetting2Binding
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

class LiveValueClickItem(
    val title: String,
    val value: LiveData<String>,
    val owner: LifecycleOwner,
    val onClick: () -> Unit,
) : SettingItem() {

    override fun createView(viewGroup: LinearAdapterLayout, inflater: LayoutInflater): View {
        val itemBinding = ItemSetting2Binding.inflate(inflater, viewGroup, false)
        itemBinding.firstText.text = title
        // The observer is tied to owner, so updates stop once it is destroyed; each call to
        // createView registers another observer for its new binding.
        value.observe(owner, Observer { itemBinding.secondText.text = it })
        itemBinding.root.setOnClickListener(this::onItemClick)
        return itemBinding.root
    }

    private fun onItemClick(view: View) {
        onClick()
    }

}
