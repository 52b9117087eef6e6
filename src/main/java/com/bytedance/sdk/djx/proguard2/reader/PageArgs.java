/*
 * Built by PageDecoration.setDrawer from a LineDrawer's view and client, then passed to
 * draw(PageArgs). It holds the two values unchanged.
 */
package com.bytedance.sdk.djx.proguard2.reader;

import android.widget.FrameLayout;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;

/**
 * Where a page element with a view draws: the page view it is added to, and the reader client.
 */
public class PageArgs {
    private final FrameLayout layout;
    private final ApiClient readerClient;

    public PageArgs(FrameLayout layout, ApiClient readerClient) {
        this.layout = layout;
        this.readerClient = readerClient;
    }

    public FrameLayout getLayout() { return layout; }

    public ApiClient getReaderClient() { return readerClient; }
}
