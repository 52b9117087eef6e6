/*
 * PageController.show builds three of these on each refresh. Each one pairs a page view with the
 * previous, current or next page and goes to the status handler. The page is null when that
 * neighbour does not exist.
 */
package com.bytedance.sdk.djx.proguard2.model;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContainerView;

/**
 * A page given to a page view: the status handler shows it, or its loading or error state.
 */
public class PageUpdate {
    private final PageContainerView container;
    private final PageData pageData;

    public PageUpdate(PageContainerView container, PageData pageData) {
        this.container = container;
        this.pageData = pageData;
    }

    public PageContainerView getContainer() { return container; }

    public PageData getPageData() { return pageData; }
}
