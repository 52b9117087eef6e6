/*
 * Draws one reader page through a PageDrawHelper, which lays out and paints the page inside
 * drawBounds, the measured size minus padding. It also manages the decorations of the current
 * PageData: it attaches and detaches them when the data is swapped, sets their visibility from a
 * clip rectangle and drops child views that no decoration owns. drawHelper must be set before the
 * view is attached or drawn, because the attach listener and onDraw dereference it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.display.Logger;
import com.bytedance.sdk.djx.proguard2.api.PageDrawHelper;
import com.bytedance.sdk.djx.proguard2.model.CompositeDecoration;
import com.bytedance.sdk.djx.proguard2.model.DecorationItem;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;

import java.util.HashSet;

/**
 * <pre>
 *     desc   : 阅读器基本元素视图
 * </pre>
 */
public class PageContentView extends FrameLayout {

    /**
     * Stays empty until the first updateDrawBounds; computeLayout treats an empty rectangle as not
     * yet measured.
     */
    public final Rect drawBounds = new Rect();
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Lets setDrawHelper tell a helper that is set while the view is already attached.
     */
    public boolean attached = false;
    @NonNull
    public PageDrawHelper drawHelper;
    public PageData pageData;

    public PageContentView(Context context) {
        super(context);

        // 绘制事件接入
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                attached = true;
                drawHelper.onViewAttached(PageContentView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                attached = false;
                drawHelper.onViewDetached(PageContentView.this);
                // Detaching removes every child view.
                removeAllViews();
            }
        });

        // A FrameLayout skips onDraw by default, so drawing must be re-enabled for drawPage to
        // run.
        setWillNotDraw(false);
    }

    public void setDrawHelper(@NonNull PageDrawHelper drawHelper) {
        // Setting the same helper again does nothing.
        if (this.drawHelper != drawHelper) {
            this.drawHelper = drawHelper;
            if (attached) {
                drawHelper.onViewAttached(this);
            }
        }
    }

    public void computeLayout() {
        // Before the first size change, the bounds are derived here only when a measured width
        // exists; otherwise layout is skipped.
        if (drawBounds.isEmpty()) {
            // 绘制范围为空则还没有测量, 先跳出
            if (getMeasuredWidth() <= 0) {
                return;
            }

            updateDrawBounds();
        }

        try {
            // 计算 Layout
            drawHelper.layoutPage(this, drawBounds);
        } catch (Exception e) {
            Logger.info("计算绘制出现异常，error = %s", Log.getStackTraceString(e));
        }
    }

    public void applyClipRect(RectF availableBounds) {
        if (pageData == null || pageData.getDecorations().isEmpty()) {
            return;
        }

        for (PageDecoration decoration : pageData.getDecorations()) {
            // Each decoration is visible only when isVisibleIn reports it inside the given bounds.
            decoration.setVisible(decoration.isVisibleIn(availableBounds));
        }
    }

    public void setHighlighted(boolean highlighted) {
        if (pageData == null) return;
        // Visibility is overwritten for every decoration, so whichever of this and applyClipRect
        // runs last wins.
        for (PageDecoration decoration : pageData.getDecorations()) {
            decoration.setVisible(highlighted);
        }
    }

    private void attachElements() {
        if (pageData == null) return;
        for (PageDecoration decoration : pageData.getDecorations()) {
            decoration.onAttached();
            decoration.setParentView(this);
        }
    }

    public void applyTouchArea(RectF touchArea) {
        if (pageData == null || pageData.getDecorations().isEmpty()) {
            return;
        }
        for (PageDecoration decoration : pageData.getDecorations()) {
            decoration.setVisibleRect(touchArea);
        }
    }

    public PageData getPageData() {
        return pageData;
    }

    private void detachElements() {
        if (pageData == null) return;

        for (PageDecoration decoration : pageData.getDecorations()) {
            decoration.onDetached();
            decoration.setParentView(null);
        }
    }

    /**
     * Collects the views of all decorations and of composite decorations' children, then removes
     * every child not in that set. For example, children {A, B, C} with owned views {A, C} lose B.
     * No views are added here.
     */
    private void syncChildViews() {
        HashSet<View> componentViews = new HashSet<>(4);

        if (pageData != null) {
            for (PageDecoration decoration : pageData.getDecorations()) {
                if (decoration.getView() != null) {
                    componentViews.add(decoration.getView());
                }

                if (decoration instanceof CompositeDecoration) {
                    CompositeDecoration elementDecoration = (CompositeDecoration) decoration;
                    if (!elementDecoration.getChildren().isEmpty()) {
                        for (DecorationItem child : elementDecoration.getChildren()) {
                            if (child.getView() != null) {
                                componentViews.add(child.getView());
                            }
                        }
                    }
                }
            }
        }

        if (componentViews.isEmpty()) {
            removeAllViews();
            return;
        }

        // 找到当前用的组件 View
        if (getChildCount() > 0) {
            // 遍历相减, 删掉多余的 View
            View[] childViews = new View[getChildCount()];
            for (int i = 0; i < getChildCount(); i++) {
                childViews[i] = getChildAt(i);
            }

            for (View childView : childViews) {
                if (!componentViews.contains(childView)) {
                    // removeViewInLayout removes the view without requesting a new layout.
                    removeViewInLayout(childView);
                }
            }
        }
    }

    private void updateDrawBounds() {
        final int paddingStart = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingEnd = getMeasuredWidth() - getPaddingRight();
        final int paddingBottom = getMeasuredHeight() - getPaddingBottom();
        // For a 1080x1920 measurement with 40 pixels of padding on each side, the bounds are (40,
        // 40, 1040, 1880).
        drawBounds.set(paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // pageData may still be null here; drawing errors are logged rather than thrown.
            drawHelper.drawPage(pageData, this, canvas, textPaint);
        } catch (Exception e) {
            Logger.error("阅读器绘制有异常出现，error = %s", Log.getStackTraceString(e));
        }
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Bounds are refreshed on every size change, because layoutPage only recomputes them
        // when empty.
        updateDrawBounds();
        computeLayout();
    }

    public void setPageData(PageData pageData) {
        // The old decorations are detached before the swap and the new ones attached after it, so
        // each decoration's parent view is always this view or null.
        detachElements();

        // 换绑对象
        this.pageData = pageData;
        attachElements();
        syncChildViews();

        // Layout is not recomputed here; a size change or PageContainerView.refresh does that.
        postInvalidate();
    }
}
