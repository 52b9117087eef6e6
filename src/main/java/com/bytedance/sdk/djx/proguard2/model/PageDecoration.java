/*
 * Base class for page elements. A subclass supplies the height, and this class derives the total
 * height from the top margin, the height and the bottom margin. layout places the bounds, and the
 * visibility flag fires callbacks only on a real change. setDrawer passes a LineDrawer's view and
 * client to draw(PageArgs), and any other target draws nothing.
 */
package com.bytedance.sdk.djx.proguard2.model;

import android.graphics.RectF;
import android.view.View;

import com.bytedance.sdk.djx.proguard2.api.DrawTarget;
import com.bytedance.sdk.djx.proguard2.reader.PageArgs;

/**
 * One element of a page (a text line, a lock view, an ad): its height and margins, its bounds once laid
 * out, and how it draws (views are added to the page view through draw(PageArgs)).
 */
public abstract class PageDecoration {
    protected final RectF bounds = new RectF();
    private boolean visible = true;
    private float offsetX;
    private float offsetY;

    public abstract float getHeight();

    public float getMarginTop() {
        return 0;
    }

    /** The paragraph spacing added by the layouter goes below the element. */
    public float getMarginBottom() {
        return offsetY;
    }

    /**
     * Example: a top margin of 4, a height of 20 and a bottom margin of 6 give 30.
     */
    public float getTotalHeight() {
        return getMarginTop() + getHeight() + getMarginBottom();
    }

    public float getTopPadding() {
        return getMarginTop();
    }

    public float getBottomPadding() {
        return getMarginBottom();
    }

    /**
     * Only the left edge shifts by offsetX, and the right edge stays at left + width. Example:
     * left 10, width 300, offsetX 24, top 50 and height 20 give bounds (34, 50, 310, 70).
     */
    public void layout(int left, float top, int width) {
        bounds.set(left + offsetX, top, left + width, top + getHeight());
    }

    public RectF getBounds() {
        return bounds;
    }

    public View getView() {
        return null;
    }

    public void setVisible(boolean visible) {
        // A call with the current value returns early, so onVisible or onInvisible never fires
        // twice in a row.
        if (this.visible == visible) return;
        this.visible = visible;
        if (visible) onVisible();
        else onInvisible();
    }

    public boolean isVisibleIn(RectF area) {
        // The test is an inclusive overlap, so an element whose bottom equals the area's top still
        // counts as visible.
        return bounds.top <= area.bottom && bounds.bottom >= area.top;
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void setParentView(View parent) {
    }

    public void setVisibleRect(RectF rect) {
    }

    /** Draws the element with the page's drawer; elements with a view add it to the page view. */
    public void setDrawer(DrawTarget target) {
        if (target instanceof LineDrawer) {
            LineDrawer drawer = (LineDrawer) target;
            draw(new PageArgs(drawer.getView(), drawer.getClient()));
        }
    }

    public void draw(PageArgs args) {
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
