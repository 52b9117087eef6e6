/*
 * A mutable record keyed by bookId. The title starts null and available starts false until they
 * are set, and neither setter checks its argument.
 */
package com.bytedance.sdk.djx.proguard2.z;

/**
 * A book as the reader knows it: its id, title and whether it can be read.
 */
public class BookData {
    /**
     * Final, so it is the only field that cannot change after construction.
     */
    private final String bookId;
    private String title;
    private boolean available;

    public BookData(String bookId) {
        this.bookId = bookId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
