/*
 * Implements the picture selector's ImageEngine with Glide. Each method first checks the context
 * with ActivityCompatHelper, then starts, pauses or resumes Glide requests bound to that context.
 * One shared instance is returned by getInstance, though the public constructor also allows
 * separate ones. The load methods differ only in decode size, cropping and placeholder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.R;

/**
 * Glide 图片加载引擎
 */
public class GlideImageLoader implements ImageEngine {

    public GlideImageLoader() {

    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, which the JVM does once, so getInstance needs
         * no locking.
         */
        public static final GlideImageLoader instance = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Every method here returns silently for a context ActivityCompatHelper rejects. Nothing is
        // requested, and the ImageView keeps its current content.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // There is no override here, so Glide sizes the decode to the ImageView's laid-out
        // dimensions.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String resourceUrl, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The 180x180 target times the 0.5 multiplier decodes at about 90x90. CenterCrop runs
        // before RoundedCorners, so the 8 px corners are cut from the already cropped square.
        Glide.with(context)
                .asBitmap()
                .load(resourceUrl)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        //加载图片，需要检查context的有效性
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Fixed 200x200 decode, center-cropped, whatever the cell's actual size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int targetWidth, int targetHeight) {
        //加载图片，需要检查context的有效性
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's size replaces the view-based size.
        Glide.with(context)
                .load(url)
                .override(targetWidth, targetHeight)
                .into(imageView);
    }
}
