/*
 * Int codes naming what a layout change is about: chapter, text size, line spacing, font style or
 * page turn mode.
 */
package com.bytedance.sdk.djx.proguard2.client.change;

/**
 * What a layout change is about.
 */
public class ChangeType {
    public static final int TYPE_CHAPTER_CHANGE = 1;
    public static final int TYPE_TEXT_SIZE_CHANGE = 2;
    public static final int TYPE_LINE_SPACING_MODE_CHANGE = 3;
    public static final int TYPE_FONT_STYLE_CHANGE = 4;
    public static final int TYPE_PAGE_TURN_MODE_CHANGE = 5;
}
