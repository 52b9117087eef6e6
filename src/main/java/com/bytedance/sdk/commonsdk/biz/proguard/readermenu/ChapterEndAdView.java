/*
 * The same ad card as the plain card view, extended for the end of a chapter. It adds a "go to
 * next chapter" prompt made of an icon and a text view, a next-chapter title view, and a container
 * for the ad content. Setters and getters hand content, listeners and the raw child views to
 * callers, and the prompt's icon and text are faded together. Image loading, action-text and logo
 * rules match the plain card: Picasso loads the image from a URL, and the logo accepts only a live
 * bitmap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.readermenu;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

public class ChapterEndAdView extends FrameLayout {

    protected ChapterEndAdView() {
        super(null);
    }

    public TextView getActionButton() {
        return actionButton;
    }

    /**
     * Returns the ad container itself, so callers can add, remove or measure the ad content
     * directly.
     */
    public ViewGroup getAdContentLayout() {
        return adContentLayout;
    }

    @NonNull
    public TextView getGoNextChapterView() {
        // Callers attach listeners or text to the returned view themselves; the only listener
        // setter for it is setGoNextClickListener.
        return goNextChapterView;
    }

    @NonNull
    public TextView getNextChapterTitleView() {
        return nextChapterTitleView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setActionText(String actionText) {
        // Resource id 0 in all four slots removes any compound drawables, leaving the label as
        // text only.
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionButton.setText(actionText);
    }

    public void setAdFrom(String adFrom) {
        adFromView.setText(adFrom);
    }

    public void setAdFromOnCLickListener(OnClickListener onClickListener) {
        adFromView.setOnClickListener(onClickListener);
    }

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

    public void setGoNextClickListener(OnClickListener onClickListener) {
        // Only the text view gets this listener; taps on the icon beside it are not routed here.
        goNextChapterView.setOnClickListener(onClickListener);
    }

    public void setGoNextLayoutAlpha(float alpha) {
        // The same alpha goes to the icon and the text, so the prompt fades as one unit. For
        // example, 0.5 dims both to half opacity, 0 hides them visually but still leaves them in
        // the layout.
        goNextIconView.setAlpha(alpha);
        goNextChapterView.setAlpha(alpha);
    }

    public void setImageOnClickListener(OnClickListener onClickListener) {
        imageView.setOnClickListener(onClickListener);
    }

    public void setImageUrl(String imageUrl) {
        // Same loading as the plain card: asynchronous, grouped under a shared tag for pause or
        // cancel, decoded as RGB_565 at 2 bytes per pixel.
        Picasso.with(imageView.getContext()).load(imageUrl).tag("novel_default").config(Bitmap.Config.RGB_565)
                .into(imageView);
    }

    public void setLogoBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps are skipped, since a recycled bitmap cannot be drawn, and the
        // logo keeps its current visibility.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        logoView.setImageBitmap(bitmap);
        logoView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener onClickListener) {
        titleView.setOnClickListener(onClickListener);
    }

    private ImageView goNextIconView;
    private ViewGroup adContentLayout;
    private TextView goNextChapterView;
    private TextView nextChapterTitleView;
    private ImageView imageView;
    private ImageView logoView;
    private TextView actionButton;
    private TextView titleView;
    private TextView descView;
    private TextView adFromView;

}
