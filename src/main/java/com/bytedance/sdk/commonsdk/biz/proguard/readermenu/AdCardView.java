/*
 * A card view for one advertisement: it holds image, logo, action button, title, description and
 * source-label child views. Its setters push ad content and click listeners straight onto those
 * children, each setter touching a single child. Callers fill the card by calling the setters. The
 * image is fetched asynchronously by Picasso from a URL, while the logo takes a bitmap that is
 * already decoded.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class AdCardView extends FrameLayout {

    protected AdCardView() {
        super(null);
    }

    public TextView getActionButton() {
        return actionButton;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Passing resource id 0 for the left, top, right and bottom slots clears any compound
     * drawables, so the button shows only the new label.
     */
    public void setActionText(String actionText) {
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionButton.setText(actionText);
    }

    public void setAdFrom(String adFrom) {
        adFromView.setText(adFrom);
    }

    public void setAdFromOnCLickListener(OnClickListener onClickListener) {
        adFromView.setOnClickListener(onClickListener);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setAdFromVisibility(int visibility) {
        adFromView.setVisibility(visibility);
    }

    public void setButtonClickListener(OnClickListener onClickListener) {
        actionButton.setOnClickListener(onClickListener);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDescOnClickListener(OnClickListener onClickListener) {
        descView.setOnClickListener(onClickListener);
    }

    public void setImageOnClickListener(OnClickListener onClickListener) {
        imageView.setOnClickListener(onClickListener);
    }

    public void setImageUrl(String imageUrl) {
        // Loads asynchronously through Picasso. The tag lets all requests under it be paused or
        // cancelled together. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, so a
        // 300x200 image takes 120,000 bytes instead of 240,000, with no alpha channel.
        Picasso.with(imageView.getContext()).load(imageUrl).tag("novel_default").config(Bitmap.Config.RGB_565).into(imageView);
    }

    public void setLogoBitmap(Bitmap bitmap) {
        // A null or already recycled bitmap is ignored, because drawing a recycled bitmap throws.
        // In that case the logo's visibility stays as it was.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        logoView.setImageBitmap(bitmap);
        // The logo is shown only once a usable bitmap has been set.
        logoView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener onClickListener) {
        titleView.setOnClickListener(onClickListener);
    }

    private ImageView imageView;
    private ImageView logoView;
    private TextView actionButton;
    private TextView titleView;
    private TextView descView;
    private TextView adFromView;

}
