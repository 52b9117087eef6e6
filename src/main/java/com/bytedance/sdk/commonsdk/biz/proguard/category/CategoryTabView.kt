/*
 * A text tab bound to one NovCategory: setting category shows its name, and setChecked switches
 * between bold and normal face and records the state that hasChecked reports.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.category

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.sdk.nov.api.model.NovCategory

/**
 * A category tab of the story home: shows the category's name, bold while checked.
 */
class CategoryTabView(context: Context) : AppCompatTextView(context) {
    var category: NovCategory? = null
        set(value) {
            field = value
            // A null category clears the text.
            text = value?.name
        }

    /**
     * Only setChecked changes it.
     */
    var hasChecked = false
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setChecked(checked: Boolean) {
        hasChecked = checked
        typeface = if (checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
