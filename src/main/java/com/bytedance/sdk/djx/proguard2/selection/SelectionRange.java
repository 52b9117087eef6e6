/*
 * A mutable holder for a selection's endpoints. The constructor copies its five arguments
 * unchanged, and nothing checks that the start comes before the end.
 */
package com.bytedance.sdk.djx.proguard2.selection;

/**
 * A selected range: from (startLine, startIndex) to (endLine, endIndex), lines being paragraph indexes.
 */
public class SelectionRange {
    public int type;
    public int startLine;
    public int startIndex;
    public int endLine;
    public int endIndex;

    public SelectionRange(int type, int startLine, int startIndex, int endLine, int endIndex) {
        this.type = type;
        this.startLine = startLine;
        this.startIndex = startIndex;
        this.endLine = endLine;
        this.endIndex = endIndex;
    }

    @Override
    public String toString() {
        return "SelectionRange(" + type + ", " + startLine + ":" + startIndex + " - " + endLine + ":" + endIndex + ")";
    }
}
