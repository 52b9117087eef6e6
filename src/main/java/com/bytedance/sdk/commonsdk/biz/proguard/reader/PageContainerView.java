/*
 * Wraps a single PageContentView and forwards page data, draw helper, highlight, refresh and
 * invalidate calls to it. updateClipRect works out which slice of this view is visible from its
 * top offset and pushes that rectangle to the content's decorations as both clip and touch area.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader;

import android.content.Context;
import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.djx.proguard2.api.PageDrawHelper;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.nov.novsdk_core.R;

/**
 * <pre>
 *     desc   : 包装视图
 * </pre>
 */
public class PageContainerView extends FrameLayout {

    public final @NonNull
    PageContentView contentView;
    public final RectF clipRect = new RectF();

    public PageContainerView(@NonNull Context context) {
        super(context);
        contentView = new PageContentView(context);
        // The child gets a fixed resource id, so it can be found by id.
        contentView.setId(R.id.M4);
        addView(contentView);
    }

    public void setDrawHelper(@NonNull PageDrawHelper drawHelper) {
        contentView.setDrawHelper(drawHelper);
    }

    /**
     * The viewport is a window of this view's own height starting at the parent's origin. With
     * height 1000, a top of -300 gives visible rows 300 to 1000, a top of 200 gives rows 0 to 800,
     * and a bottom <= 0 or a top >= 1000 gives an empty rectangle.
     */
    public void updateClipRect() {
        // 根据 top 和 bottom 计算当前视图的可见区域
        if (this.getBottom() <= 0 || this.getTop() >= this.getHeight()) {
            clipRect.setEmpty();
        } else if (this.getTop() < 0) {
            clipRect.set(0, (float) Math.abs(this.getTop()), this.getWidth(), this.getHeight());
        } else if (this.getTop() > 0) {
            clipRect.set(0, 0, this.getWidth(), this.getHeight() - getTop());
        } else {
            clipRect.set(0, 0, getWidth(), getHeight());
        }

        // The same rectangle drives both decoration visibility and the touch area.
        contentView.applyClipRect(clipRect);
        contentView.applyTouchArea(clipRect);
    }

    public void setHighlighted(boolean highlighted) {
        contentView.setHighlighted(highlighted);
    }

    public void refresh() {
        contentView.computeLayout();
    }

    public PageData getPageData() {
        return contentView.getPageData();
    }

    @Override
    public void invalidate() {
        // The child content view is invalidated too, so it redraws along with this container.
        super.invalidate();
        contentView.invalidate();
    }

    public void setPageData(PageData result) {
        contentView.setPageData(result);
    }
}
