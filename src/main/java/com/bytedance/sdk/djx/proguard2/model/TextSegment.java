/*
 * Immutable input unit for the line layouter. The two-argument form sets indent to 0.
 * PageController falls back to the first segment's text for the page title.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * One piece of chapter text to lay out: type 1 the title, type 2 a paragraph; indent is the paragraph's id
 * in the chapter (its "idx").
 */
public class TextSegment {
    public final String text;
    public final int type;
    public final int indent;

    public TextSegment(String text, int type) {
        this(0, text, type);
    }

    public TextSegment(int indent, String text, int type) {
        this.indent = indent;
        this.text = text;
        this.type = type;
    }
}
