/*
 * A ClickableSpan that keeps its own hit rectangles and selected and pressed flags, taking colors
 * and the click listener from a SpanColors instance. addRect registers areas, containsPoint tests
 * a touch against them, and onClick forwards to the listener when one is set.
 */
package com.bytedance.sdk.djx.proguard2.span;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * DESC：高亮点击Span
 */
public class HighlightSpan extends ClickableSpan implements SpanInteraction {

    @NonNull
    private SpanColors style = new SpanColors();
    private boolean selected;
    private boolean pressed;

    @Override
    public int getColor() {
        return Color.WHITE;
    }

    @Override
    public int getTypeColor() {
        // The text color follows selected, not pressed; pressed only gates the SpanColors hooks.
        if (selected) {
            return style.getPressedColor();
        }
        return style.getNormalColor();
    }

    @Override
    public void onPress() {
        // The flag makes repeated presses, and repeated releases below, call the SpanColors hook
        // once per state change.
        if (!pressed) {
            pressed = true;
            style.onPress();
        }
    }

    @Override
    public void onRelease() {
        if (pressed) {
            pressed = false;
            style.onRelease();
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (style.clickListener != null) {
            style.clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(getTypeColor());
    }

    public void addRect(float left, float top, float right, float bottom) {
        rects.add(new RectF(left, top, right, bottom));

    }

    private List<RectF> rects = new ArrayList<>();


    /**
     * Returns true if any added rectangle contains the point; with no rectangles it returns false.
     */
    public boolean containsPoint(PointF point) {
        for (RectF rect : rects) {
            if (rect.contains(point.x, point.y)) {
                return true;
            }
        }
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Default colors and no-op hooks: blue for normal text, red when selected.
     */
    public static class SpanColors {
        public View.OnClickListener clickListener;

        public void onPress() {

        }

        public void onRelease() {

        }

        public int getNormalColor() {
            return Color.BLUE;
        }

        public int getPressedColor() {
            return Color.RED;
        }
    }
}
