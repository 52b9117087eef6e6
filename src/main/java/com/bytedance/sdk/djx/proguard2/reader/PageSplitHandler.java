/*
 * Callback contract for page splitting: it receives a page index, an item list and the height
 * still free.
 */
package com.bytedance.sdk.djx.proguard2.reader;

import com.bytedance.sdk.djx.proguard2.model.PageDecoration;

import java.util.List;

/**
 * Told of each element put on a page while pages are split; returns the height it added to the page.
 */
public interface PageSplitHandler {
    float onItemAdded(int pageIndex, List<PageDecoration> items, int remainingHeight);
}
