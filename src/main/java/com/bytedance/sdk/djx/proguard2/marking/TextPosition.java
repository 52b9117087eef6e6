/*
 * An immutable char position: the line and char index, and the x and y where it is drawn.
 */
package com.bytedance.sdk.djx.proguard2.marking;

/**
 * A char position on a page: its paragraph and char offset, and where it is drawn.
 */
public class TextPosition {
    public final int lineIndex;
    public final int charIndex;
    public final float x;
    public final float y;

    public TextPosition(int lineIndex, int charIndex, float x, float y) {
        this.lineIndex = lineIndex;
        this.charIndex = charIndex;
        this.x = x;
        this.y = y;
    }
}
