/*
 * Models one page: an element list copied at construction, its index and page count in the
 * chapter, and book and chapter labels that PageController.layout fills in after paging. Extras
 * hold loose per-page values, such as the throwable an error page carries.
 */
package com.bytedance.sdk.djx.proguard2.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of a chapter: its elements, its place in the chapter, and the book and chapter it belongs to.
 */
public class PageData {
    private final List<PageDecoration> decorations;
    private final Map<String, Object> extras = new HashMap<>();
    private int pageIndex;
    private int pageCount;
    /**
     * Starts empty rather than null, and PageLockState.currentChapterPage treats an empty id as no
     * chapter.
     */
    private String chapterId = "";
    private String title;
    private String bookId;
    private String bookName;

    /**
     * The list is copied into a new ArrayList, so later edits to the caller's list never reach the
     * page. getDecorations returns this live copy.
     */
    public PageData(int pageIndex, List<? extends PageDecoration> decorations) {
        this.pageIndex = pageIndex;
        this.decorations = new ArrayList<>(decorations);
    }

    public List<PageDecoration> getDecorations() { return decorations; }

    public int getPageIndex() { return pageIndex; }

    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }

    public int getPageCount() { return pageCount; }

    public void setPageCount(int pageCount) { this.pageCount = pageCount; }

    public String getChapterId() { return chapterId; }

    public void setChapterId(String chapterId) { this.chapterId = chapterId; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getBookId() { return bookId; }

    public void setBookId(String bookId) { this.bookId = bookId; }

    public String getBookName() { return bookName; }

    public void setBookName(String bookName) { this.bookName = bookName; }

    /**
     * Extras sit in a plain HashMap, so a repeated key replaces the old value and a missing key
     * reads as null.
     */
    public void putExtra(String key, Object value) { extras.put(key, value); }

    public Object getExtra(String key) { return extras.get(key); }

    /** Text can be selected on pages that hold text lines (not on ad or status pages). */
    public boolean isSelectable() {
        for (PageDecoration d : decorations) if (d instanceof TextLine) return true;
        return false;
    }
}
