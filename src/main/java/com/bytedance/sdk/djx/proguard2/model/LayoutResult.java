/*
 * Holds the lines a layouter returns. The no-argument form uses an immutable empty list, so
 * callers must not add to it.
 */
package com.bytedance.sdk.djx.proguard2.model;

import java.util.Collections;
import java.util.List;

/**
 * The lines a layouter made, in reading order.
 */
public class LayoutResult {
    private final List<PageDecoration> lines;

    public LayoutResult() {
        this(Collections.<PageDecoration>emptyList());
    }

    public LayoutResult(List<PageDecoration> lines) {
        this.lines = lines;
    }

    public List<PageDecoration> getLines() { return lines; }
}
