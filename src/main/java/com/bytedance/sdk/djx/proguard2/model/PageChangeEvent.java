/*
 * PageController.show posts this on the event bus with the page now shown.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * The reader shows another page.
 */
public class PageChangeEvent {
    private final PageData pageData;

    public PageChangeEvent(PageData pageData) {
        this.pageData = pageData;
    }

    public PageData getPageData() { return pageData; }
}
