/*
 * Tracks one end of a text selection: the line it sits on, its char offset and its drawing
 * position, and paints itself as a bar with a round knob. The line it started on stays fixed in
 * originLine, while setLine and moveToLine move the current line.
 */
package com.bytedance.sdk.djx.proguard2.marking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.TextLine;

/**
 * One end of a selection: the line and char offset it stands at, drawn as a bar along the line with a knob
 * (above the line for the start, below for the end).
 */
public class SelectionHandle {
    private final MarkingHelper.Bounds style;
    private final TextLine originLine;
    private final float radius;
    private TextLine line;
    private int index;
    private float x;
    private float y;
    private final float lineHeight;

    public SelectionHandle(Context context, MarkingHelper.Bounds style, TextLine line, int index, float x, float y, float lineHeight) {
        this.style = style;
        this.originLine = line;
        this.line = line;
        this.index = index;
        this.x = x;
        this.y = y;
        this.lineHeight = lineHeight;
        // 6 dp converted to px, fixed for the handle's life.
        this.radius = WindowUtils2.dpToPx(context, 6f);
    }

    public TextLine getLine() { return line; }

    public void setLine(TextLine line) { this.line = line; }

    public TextLine getOriginLine() { return originLine; }

    public void moveToLine(TextLine line) { this.line = line; }

    public int getCharIndex() { return index; }

    public void setIndex(int index) { this.index = index; }

    /**
     * Asks the current line, so it throws if that line is null.
     */
    public int getLineIndex() { return line.getLineIndex(); }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public float getY() { return y; }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getLineHeight() { return lineHeight; }

    public float getRadius() { return radius; }

    /**
     * Draws with no vertical offset.
     */
    public void drawHandle(PageData page, Canvas canvas, Paint paint, boolean start) {
        drawHandle(page, canvas, paint, start, 0);
    }

    /** Drawn only on the page that holds the handle's line. */
    public void drawHandle(PageData page, Canvas canvas, Paint paint, boolean start, int pageTop) {
        // contains() checks the page's decoration list, so a handle whose line is not on this page
        // draws nothing.
        if (page == null || !page.getDecorations().contains(line)) return;
        paint.setColor(style != null ? style.getEnd() : Color.parseColor("#FA6725"));
        float top = y + pageTop;
        // The bar is 4 px wide and centred on x; e.g. y 100, pageTop 0 and lineHeight 40 span
        // 100..140.
        canvas.drawRect(x - 2, top, x + 2, top + lineHeight, paint);
        // The knob touches the bar: with radius 15, its centre is at 85 for the start and at 155
        // for the end.
        canvas.drawCircle(x, start ? top - radius : top + lineHeight + radius, radius, paint);
    }
}
