/*
 * PageController.turn posts this after moving within a chapter, with the new page.
 */
package com.bytedance.sdk.djx.proguard2.model;

/**
 * The pager turned to a page.
 */
public class PageTurnEvent {
    private final PageData pageData;

    public PageTurnEvent(PageData pageData) {
        this.pageData = pageData;
    }

    public PageData getPageData() { return pageData; }
}
