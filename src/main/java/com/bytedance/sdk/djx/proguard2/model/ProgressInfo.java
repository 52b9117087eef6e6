/*
 * Mutable reading position. The one-argument constructor starts at 0, and copyFrom overwrites both
 * fields from another instance, so one object can track the position in place.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * A reading position: the chapter id and a number in it (the page the reader is on).
 */
public class ProgressInfo {
    private String chapterId;
    private int chapterIndex;

    public ProgressInfo(String chapterId) {
        this(chapterId, 0);
    }

    public ProgressInfo(String chapterId, int chapterIndex) {
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
    }

    public String getChapterId() { return chapterId; }

    public int getChapterIndex() { return chapterIndex; }

    public void copyFrom(ProgressInfo other) {
        chapterId = other.chapterId;
        chapterIndex = other.chapterIndex;
    }
}
