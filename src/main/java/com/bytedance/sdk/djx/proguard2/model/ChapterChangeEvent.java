/*
 * Describes a request to open a chapter by id and index, with a direction set after construction.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * The reader is to open a chapter at a page.
 */
public class ChapterChangeEvent {
    private final String chapterId;
    private final int chapterIndex;
    private int direction;

    public ChapterChangeEvent(String bookId, String chapterId, int chapterIndex) {
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
    }

    public String getChapterId() { return chapterId; }

    public int getChapterIndex() { return chapterIndex; }

    /**
     * direction is 0 until this is called; getSource() returns it.
     */
    public void setDirection(int direction) { this.direction = direction; }

    /** Where the change came from: the direction it was sent with. */
    public int getSource() { return direction; }
}
