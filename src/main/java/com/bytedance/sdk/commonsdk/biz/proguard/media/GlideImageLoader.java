package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.commonsdk.biz.proguard.engine.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bytedance.sdk.commonsdk.biz.proguard.utils.ContextUtils;
import com.luck.picture.lib.R;

/**
 * Glide 图片加载引擎
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * The constructor stays public, so instances other than the shared one can still be created.
     */
    public GlideImageLoader() {

    }

    /**
     * The holder class defers creating the shared instance until the first getInstance call. JVM
     * class initialization makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Every method here returns silently for a context ContextUtils rejects. Nothing is
        // requested, and the ImageView keeps its current content.
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        // Acts on the request manager for this context. resumeRequests acts on the same one.
        Glide.with(context).T();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        Glide.with(context).V();
    }

    @Override
    public void loadAlbumCover(Context context, String resourceUrl, ImageView imageView) {
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .u()
                .load(resourceUrl)
                .y0(180, 180)
                .J0(0.5f)
                .S0(new CenterCrop(), new RoundedCorners(8))
                .z0(R.drawable.N1)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        //加载图片，需要检查context的有效性
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .y0(200, 200)
                .i()
                .z0(R.drawable.N1)
                .into(imageView);
    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String url, int targetWidth, int targetHeight) {
        //加载图片，需要检查context的有效性
        if (!ContextUtils.isValidContext(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .y0(targetWidth, targetHeight)
                .into(imageView);
    }
}
