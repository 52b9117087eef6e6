/*
 * Loads an image with Glide, center-cropped first, then rounds the corners on one side.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners

/** Corners of [radius] px on the [position] side of an image (the other side keeps [otherRadius]). */
class ImageOptions(val radius: Int, val otherRadius: Int, val position: Position) {
    enum class Position { TOP, BOTTOM }
}

fun ImageView.loadImage(image: String, options: ImageOptions) {
    val r = options.radius.toFloat()
    val o = options.otherRadius.toFloat()
    // Glide's corner order is top-left, top-right, bottom-right, bottom-left. For example, TOP
    // with radius 12 and otherRadius 0 rounds only the top corners, by 12.
    val corners = if (options.position == ImageOptions.Position.TOP) GranularRoundedCorners(r, r, o, o)
    else GranularRoundedCorners(o, o, r, r)
    Glide.with(this).load(image).transform(CenterCrop(), corners).into(this)
}
