/*
 * Breaks a chapter's TextSegments into TextLine objects, one per laid-out line, measuring with a
 * single TextPaint field. layoutLines sets typeface and size per segment and repeatedly calls
 * layoutChunk. layoutChunk breaks off the next line, lets adjustBreakIndex move the break around
 * punctuation, records offsets, metrics and flags on a new TextLine and appends it to the shared
 * output list. finishParagraph then adds paragraph spacing after each segment.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.display.Logger;
import com.bytedance.sdk.djx.proguard2.api.LineLayouter;
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.LayoutInput;
import com.bytedance.sdk.djx.proguard2.model.LayoutResult;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.djx.proguard2.model.TextSegment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TextLayouter implements LineLayouter<TextSegment> {
    /**
     * Shared by every call and reconfigured per segment, which is why layoutLines is synchronized.
     */
    private final TextPaint paint;
    protected ApiClient callback;

    public TextLayouter() {
        this.paint = new TextPaint();
    }

    @Override
    public void bind(ApiClient host) {
        this.callback = host;
        onAttached();
    }

    public void onAttached() {

    }

    @Override
    @NonNull
    public synchronized LayoutResult layoutLines(@NonNull LayoutInput<TextSegment> data) {
        // An empty segment list, or a content rectangle with no width, yields an empty
        // LayoutResult; the width case is also logged.
        if (data.getSegments().isEmpty()) {
            return new LayoutResult();
        }
        int maxLineWidth = data.getPageContext().getViewport().getContentRect().width();
        if (maxLineWidth <= 0) {
            Logger.error("fail to parseLine text because of content rect is empty");
            return new LayoutResult();
        }
        // headingIndex counts body segments, the first type-2 segment bringing it to 0; bodyIndex
        // accumulates characters over all body segments and is never reset.
        int headingIndex = -1;
        int bodyIndex = 0;
        ReaderConfig config = data.getPageContext().getReaderConfig();
        List<PageDecoration> spans = new ArrayList<>();
        ReaderConfig data1 = data.getPageContext().getReaderConfig();
        for (TextSegment localSegment : data.getSegments()) {
            String text = localSegment.text;
            int type = localSegment.type;
            // type 2 is a body paragraph, type 1 a title
            boolean needIndent = type == 2;
            int fontSize = getLineTextSize(localSegment, data1);
            paint.setTypeface(data1.getTypeface(type));
            paint.setTextSize(fontSize);
            float indentWidth = 0;
            float firstLineWidth = maxLineWidth;
            int startOffset = 0;
            int endOffset = 0;
            boolean firstLine = false;
            // Marks where this segment's lines begin in spans so the first and last can be flagged
            // after the loop.
            int paragraphStart = spans.size();
            if (needIndent) {
                headingIndex++;
                // Body paragraphs reserve the width of two ideographic spaces on their first line
                // only; other types start with indent 0 and the full width.
                indentWidth = paint.measureText("\u3000\u3000");
                firstLine = true;
                firstLineWidth = maxLineWidth - indentWidth;
            }
            // Passes alternate between laying out a line and resetting to indent 0 and full width;
            // non-body segments start with firstLine false, so their first pass only flips it.
            while (true) {
                if (firstLine) {
                    int count = layoutChunk(type, fontSize, indentWidth, firstLineWidth, text, spans, bodyIndex, localSegment.indent, headingIndex, startOffset, endOffset, data.getKey());
                    // Type-2 lines advance both the per-segment offset and the running body
                    // offset; type-1 lines advance endOffset, which lives only within this
                    // segment.
                    if (type == 2) {
                        startOffset += count;
                        bodyIndex += count;
                    } else if (type == 1) {
                        endOffset += count;
                    }
                    if (count >= text.length()) {
                        break;
                    }
                    firstLine = false;
                    text = text.substring(count);
                    firstLineWidth = maxLineWidth;
                } else {
                    indentWidth = 0;
                    firstLine = true;
                }
            }
            ((TextLine) spans.get(paragraphStart)).setFirstInParagraph(true);
            ((TextLine) spans.get(spans.size() - 1)).setLastInParagraph(true);
            finishParagraph(data.getKey(), spans, config);
        }
        // Compact mode pushes the first line's horizontal offset by vertical padding plus top
        // offset; spans is non-empty because each segment adds at least one line.
        if (config.isCompact()) {
            PageDecoration first = spans.get(0);
            first.setOffsetX(first.getOffsetX() + data.getPageContext().getReaderConfig().getVerticalPadding() + data.getPageContext().getReaderConfig().getTopOffset());
        }
        return new LayoutResult(spans);
    }

    public void finishParagraph(String chapterId, List<PageDecoration> spans, ReaderConfig config) {
        applyBottomSpacing(spans, config);
    }

    @Deprecated
    public void applyBottomSpacing(List<PageDecoration> spans, ReaderConfig config) {
        // Runs right after a segment, so the last element is that segment's last line.
        PageDecoration last = spans.get(spans.size() - 1);
        last.setOffsetY(last.getOffsetY() + config.getParagraphSpacing());
    }

    public int getLineTextSize(TextSegment localSegment, ReaderConfig data1) {
        int fontSize;
        if (localSegment.type == 2) {
            fontSize = data1.getBodyTextSize();
        } else if (localSegment.type == 1) {
            fontSize = data1.getHeadingTextSize();
        } else {
            fontSize = data1.getBodyTextSize();
        }
        return fontSize;
    }

    public TextLine createSpan() {
        return new TextLine();
    }

    public float getFirstLineOffset(float lineSpacing) {
        // Example: for size 16, round(28) - 16 gives 12, and layoutChunk stores half of it, 6, as
        // the line gap.
        return Math.round(lineSpacing * 1.75f) - lineSpacing;
    }

    private int layoutChunk(int type,
                            int fontSize,
                            float indentWidth,
                            float firstLineWidth,
                            String chunk,
                            List<PageDecoration> output,
                            int paragraphTextOffset,
                            int paragraphIndexInDocument,
                            int paragraphIndexInChapter,
                            int paragraphInChapterWordsOffset,
                            int chapterWordsOffset,
                            String key) {
        float[] widths = new float[1];
        // At most 50 characters are considered per line, and breakText gets one extra pixel of
        // width.
        int charLimit = Math.min(50, chunk.length());
        int breakCount = paint.breakText(chunk, 0, charLimit, true, firstLineWidth + 1, widths);
        int count = adjustBreakIndex(paint, chunk, breakCount, firstLineWidth);
        // wrapped is true only when adjustBreakIndex moved the break back; widths[0] stays the
        // breakText measurement taken before that adjustment.
        boolean wrapped = breakCount > count;
        TextLine span = createSpan();
        if (2 == type) {
            span.setRange(paragraphTextOffset, paragraphTextOffset + count - 1);
            span.setSecondaryRange(paragraphIndexInChapter, paragraphInChapterWordsOffset, paragraphInChapterWordsOffset + count - 1);
            span.setIndent(paragraphIndexInDocument);
        } else if (1 == type) {
            span.setStartOffset(chapterWordsOffset);
            span.setEndOffset(chapterWordsOffset + count - 1);
        }
        span.setKey(key);
        span.setType(type);
        span.setWrapped(wrapped);
        span.setIndentWidth(indentWidth);
        span.setText(chunk.substring(0, count));
        span.setMeasuredWidth(widths[0]);
        span.setFontSize(fontSize);
        span.setDescent(paint.descent());
        span.setAscent(paint.ascent());
        span.setLineGap(getFirstLineOffset(fontSize) / 2);
        onLineCreated(span);
        output.add(span);
        return count;
    }

    // Moves the break so that punctuation does not start the next line
    private int adjustBreakIndex(TextPaint paint, String chunk, int count, float firstLineWidth) {
        // Acts only when the break falls inside the chunk and the next line would start with one
        // of the listed punctuation marks.
        if (count < chunk.length()) {
            float countLength = paint.measureText(chunk, 0, count);
            float remain = firstLineWidth - countLength;
            float width = paint.measureText("a");
            if (Pattern.matches("[、，。！？：“”（）]", chunk.subSequence(count, count + 1))) {
                // With more room than the width of "a", the mark joins this line (count + 1),
                // unless the next character is also a mark; then the break steps back one.
                if (remain > width) {
                    if (count + 1 >= chunk.length()) {
                        return count + 1;
                    } else {
                        if (Pattern.matches("[、，。！？：“”（）]", chunk.subSequence(count + 1, count + 2))) {
                            return count - 1;
                        } else {
                            return count + 1;
                        }
                    }
                } else {
                    // Without room the break moves back one, or two when that character is also a
                    // mark; e.g. "你好，世界" breaking at 2 returns 1, so "好，" starts the next line.
                    if (Pattern.matches("[、，。！？：“”（）]", chunk.subSequence(count - 1, count))) {
                        return count - 2;
                    } else {
                        return count - 1;
                    }
                }
            }
        }
        return count;
    }

    public void onLineCreated(TextLine span) {

    }

}
