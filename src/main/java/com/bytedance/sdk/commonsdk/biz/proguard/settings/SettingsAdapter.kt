/*
 * Feeds LinearAdapterLayout one inflated row per enabled setting item.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.view.View
import vallelio.app.cone.ui.utils.widget.LinearAdapterLayout

class SettingsAdapter(vararg settingsItems: SettingItem) : LinearAdapterLayout.ViewProvider {
    // Disabled items are left out of the layout.
    val items: List<SettingItem> = settingsItems.filter { it.isEnabled }

    override fun getCount(): Int {
        return items.size
    }

    override fun createView(viewGroup: LinearAdapterLayout, position: Int): View {
        // position indexes the filtered list, so it must be below getCount(); isEnabled changes
        // made after construction are not seen here.
        return items[position].inflateView(viewGroup)
    }
}
