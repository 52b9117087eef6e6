/*
 * Reads strings, drawables and colors from the package-level application context's resources, with
 * no theme applied.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

object ResourceUtils {
    fun getString2(plainText: Int): String {
        return context.resources.getString(plainText)
    }

    fun getDrawable(drawableId: Int): Drawable {
        // Throws NullPointerException if no drawable is found.
        val drawable = ResourcesCompat.getDrawable(context.resources, drawableId, null)!!
        return drawable
    }

    fun getColor2(color: Int): Int {
        // The theme is null, so themed color attributes are not resolved.
        return context.resources.getColor(color, null)
    }

    fun getColor(color: Int): Int = getColor2(color)
}
