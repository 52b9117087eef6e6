/*
 * Builds a Glide GIF request whose listener sets the decoded animation's loop count once the
 * resource is ready. Both callbacks return false, so Glide still handles failures and delivers the
 * drawable to its target as usual.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

fun RequestManager.withGifListener(repeat_count: Int): RequestBuilder<GifDrawable> {
  return asGif().listener(object : RequestListener<GifDrawable> {
    override fun onLoadFailed(loadException: GlideException?, model: Any?,
        target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
      return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any,
        target: Target<GifDrawable>?, dataSource: DataSource,
        isFirstResource: Boolean): Boolean {
      // The loop count is applied before Glide hands the drawable to the target, so playback uses
      // the requested repetitions.
      resource.setLoopCount(repeat_count)
      return false
    }
  })
}
