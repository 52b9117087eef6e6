/*
 * A rule with public fields and no constructor. Until set, the booleans are false, mode is 0
 * (paragraph selection) and range is null.
 */
package com.bytedance.sdk.djx.proguard2.selection;

/**
 * How a long press selects: mode 1 a line, 2 the given range, else the paragraph; whether handles may be
 * dragged and whether they are hidden.
 */
public class SelectionRule {
    public boolean allowScroll;
    public int mode;
    public SelectionRange range;
    public boolean suppressed;
}
