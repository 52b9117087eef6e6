/*
 * Holds the current text selection's state as public fields, reset together by clear().
 */
package com.bytedance.sdk.djx.proguard2.marking;

import com.bytedance.sdk.djx.proguard2.model.TextLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The current selection: its handles, chapter, lines, text, and the y range of the lines on screen.
 */
public class MarkingInfo {
    public SelectionHandle startHandle;
    public SelectionHandle endHandle;
    public String chapterId;
    public List<TextLine> selectedLines = new ArrayList<>();
    public List<TextLine> lines = new ArrayList<>();
    public String text;
    public TextPosition pressPosition;
    /**
     * -1 is the starting value and the cleared value.
     */
    public float rangeTop = -1;
    public float rangeBottom = -1;

    /**
     * Assigns new lists instead of emptying the old ones, so lists handed out earlier keep their
     * contents.
     */
    public void clear() {
        startHandle = null;
        endHandle = null;
        chapterId = null;
        selectedLines = new ArrayList<>();
        lines = new ArrayList<>();
        text = null;
        pressPosition = null;
        rangeTop = -1;
        rangeBottom = -1;
    }

    @Override
    public String toString() {
        // Shows only chapter and text.
        return "MarkingInfo(chapter=" + chapterId + ", text=" + text + ")";
    }
}
