package com.bytedance.sdk.commonsdk.biz.proguard.misc

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bytedance.sdk.commonsdk.biz.proguard.a6.LoadException
import com.bytedance.sdk.commonsdk.biz.proguard.r5.ImageRequest
import com.bytedance.sdk.commonsdk.biz.proguard.r5.ImageRequestManager
import com.bytedance.sdk.commonsdk.biz.proguard.r6.ImageRequestListener
import com.bytedance.sdk.commonsdk.biz.proguard.s6.ImageTarget
import com.bytedance.sdk.commonsdk.biz.proguard.x5.DataSourceType

/**
 * Sets the loop count once the GIF has decoded, since the count applies to the loaded GifDrawable
 * rather than the request.
 */
fun ImageRequestManager.withGifListener(repeat_count: Int): ImageRequest<GifDrawable> {
  return asGif().listener(object : ImageRequestListener<GifDrawable> {
    override fun onLoadFailed(loadException: LoadException?, model: Any?,
        target: ImageTarget<GifDrawable>, isFirstResource: Boolean): Boolean {
      // Returning false leaves failure handling to the request's normal path.
      return false
    }

    override fun onResourceReady(resource: GifDrawable, model: Any,
        target: ImageTarget<GifDrawable>?, dataSource: DataSourceType,
        isFirstResource: Boolean): Boolean {
      // Each ready resource gets the same repeat_count.
      resource.setLoopCount(repeat_count)
      // False lets the target still receive and show the resource after the loop count is set.
      return false
    }
  })
}
