/*
 * Measures and paints one line of text. The height comes from ascent and descent, and lineGap is
 * added above and below. Char edges are measured lazily with a paint set from the font size and
 * type, and they stay cached until the text changes. positionAt turns a tap's x into a chapter
 * position through those edges. setDrawer paints the span backgrounds and then the text on the
 * drawer's canvas.
 */
package com.bytedance.sdk.djx.proguard2.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;

import com.bytedance.sdk.djx.proguard2.api.DrawTarget;
import com.bytedance.sdk.djx.proguard2.base.BaseSpan;
import com.bytedance.sdk.djx.proguard2.marking.TextPosition;

/**
 * A laid-out line of chapter text. Type 1 is the title, type 2 a paragraph line; start/end index are the
 * line's first and last char offsets in its paragraph (inclusive), paraId the paragraph's id in the chapter.
 */
public class TextLine extends PageDecoration {
    private boolean firstInParagraph, lastInParagraph, wrapped;
    private int rangeStart, rangeEnd;
    /**
     * paragraphIndex stays -1 until setSecondaryRange runs. getLineIndex returns it as it is, so
     * positions built before then carry -1.
     */
    private int paragraphIndex = -1, startIndex, endIndex, paraId, type, pageIndex;
    private String key;
    private float indentWidth, measuredWidth, descent, ascent, lineGap;
    private int fontSize;
    private SpannableString text = new SpannableString("");
    private float[] charBounds;

    public void setFirstInParagraph(boolean first) { firstInParagraph = first; }

    public void setLastInParagraph(boolean last) { lastInParagraph = last; }

    public void setRange(int start, int end) { rangeStart = start; rangeEnd = end; }

    public void setSecondaryRange(int paragraphIndex, int start, int end) {
        this.paragraphIndex = paragraphIndex;
        startIndex = start;
        endIndex = end;
    }

    public void setIndent(int paraId) { this.paraId = paraId; }

    /**
     * setSecondaryRange writes the same two offsets, so whichever call runs last wins.
     */
    public void setStartOffset(int offset) { startIndex = offset; }

    public void setEndOffset(int offset) { endIndex = offset; }

    public void setKey(String key) { this.key = key; }

    public void setType(int type) { this.type = type; }

    public void setWrapped(boolean wrapped) { this.wrapped = wrapped; }

    public void setIndentWidth(float width) { indentWidth = width; }

    public void setText(String text) { this.text = new SpannableString(text); charBounds = null; }

    public void setMeasuredWidth(float width) { measuredWidth = width; }

    public void setFontSize(int size) { fontSize = size; }

    public void setDescent(float descent) { this.descent = descent; }

    public void setAscent(float ascent) { this.ascent = ascent; }

    public void setLineGap(float gap) { lineGap = gap; }

    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }

    public int getParagraphIndex() { return paragraphIndex; }

    public int getParaId() { return paraId; }

    public int getStartIndex() { return startIndex; }

    public int getEndIndex() { return endIndex; }

    public CharSequence getText() { return text; }

    public SpannableString getSpannable() { return text; }

    public int getType() { return type; }

    /** A position is (paragraph, char offset in it), so the paragraph index is the line index. */
    public int getLineIndex() { return paragraphIndex; }

    public float getLineHeight() { return getHeight(); }

    @Override
    public float getHeight() { return descent - ascent; }

    @Override
    public float getMarginTop() { return lineGap; }

    /**
     * Example: a gap of 4 and a paragraph spacing of 12 put 4 above and 16 below the line height.
     */
    @Override
    public float getMarginBottom() { return lineGap + getOffsetY(); }

    public boolean hasSpan(Class<?> type) { return text.getSpans(0, text.length(), type).length > 0; }

    /** x of each char edge: text.length() + 1 values from the line's left edge after the indent. */
    public float[] getCharBounds() {
        // The edges are built once and keep the bounds.left of that first call. setText clears the
        // cache, but later layout calls do not.
        if (charBounds == null) {
            float[] widths = new float[text.length()];
            paint(new TextPaint()).getTextWidths(text.toString(), widths);
            charBounds = new float[text.length() + 1];
            charBounds[0] = bounds.left + indentWidth;
            // Example: left 20, indent 32 and widths 16 and 16 give edges 52, 68 and 84.
            for (int i = 0; i < widths.length; i++) charBounds[i + 1] = charBounds[i] + widths[i];
        }
        return charBounds;
    }

    /** The char cell nearest to x, as a chapter position. */
    public TextPosition positionAt(float x) {
        float[] cb = getCharBounds();
        int i = 0;
        while (i < cb.length - 2 && x > cb[i + 1]) i++;
        return new TextPosition(getLineIndex(), startIndex + i, cb[i], bounds.top);
    }

    private TextPaint paint(TextPaint paint) {
        paint.setTextSize(fontSize);
        // Type 1, the title, is drawn bold, and every other type uses the default face.
        paint.setTypeface(type == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    /** Draws the marked spans' background, then the text on the line's baseline. */
    @Override
    public void setDrawer(DrawTarget target) {
        // A target that is not a LineDrawer throws ClassCastException here.
        LineDrawer drawer = (LineDrawer) target;
        Canvas canvas = drawer.getCanvas();
        Paint bg = new Paint();
        for (BaseSpan span : text.getSpans(0, text.length(), BaseSpan.class)) {
            float[] cb = getCharBounds();
            bg.setColor(span.getColor());
            // The span's start and end index the edge array directly, so a span over the first two
            // chars fills from edge 0 to edge 2.
            canvas.drawRect(cb[text.getSpanStart(span)], bounds.top, cb[text.getSpanEnd(span)], bounds.bottom, bg);
        }
        // The drawer's own paint is set in place, so its size, face and color stay changed after
        // this call.
        TextPaint paint = paint(drawer.getPaint());
        paint.setColor(drawer.getClient().getReaderConfig().getTextColor());
        // The baseline lies ascent below the top: a top of 100 and an ascent of -30 draw the text
        // at y 130.
        canvas.drawText(text.toString(), bounds.left + indentWidth, bounds.top - ascent, paint);
    }
}
