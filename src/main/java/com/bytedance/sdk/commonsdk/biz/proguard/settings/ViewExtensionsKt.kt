/*
 * Extension helpers for hiding a field's keyboard, loading Glide images and binding LiveData to
 * image and text views.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.google.android.material.internal.ViewUtils

/**
 * ViewUtils belongs to Material's restricted internal API, hence the lint suppression.
 */
@SuppressLint("RestrictedApi")
fun EditText.hideKeyboard() {
    ViewUtils.hideKeyboard(this)
}

fun ImageView.loadImage(image: String, vararg transform: Transformation<Bitmap>) {
    val imageRequest = Glide.with(this).load(image)
    // With no transformations the request is sent unchanged; the if expression yields the request
    // that into then receives.
    if (transform.isEmpty()) {
        imageRequest
    } else {
        imageRequest.transform(*transform)
    }.into(this)
}

fun ImageView.bindImage(
    imageLiveData: LiveData<String>,
    lifecycleOwner: LifecycleOwner,
    vararg transform: Transformation<Bitmap>
) {
    // Every emitted url starts a new Glide load into this view, passing transform as given.
    imageLiveData.observe(lifecycleOwner, Observer { url ->
        Glide.with(this).load(url).transform(*transform).into(this)
    })
}

fun TextView.bindText(
    textLiveData: LiveData<String?>,
    lifecycleOwner: LifecycleOwner,
) {
    // Null becomes empty text, so earlier text does not linger.
    textLiveData.observe(lifecycleOwner, Observer { text ->
        if (text == null) {
            this.text = ""
        } else {
            this.text = text
        }
    })
}
