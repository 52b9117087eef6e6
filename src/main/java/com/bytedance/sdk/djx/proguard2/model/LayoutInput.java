/*
 * Holds what a line layouter needs and hands each value back unchanged. Nothing is copied or
 * checked.
 */
package com.bytedance.sdk.djx.proguard2.model;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;

import java.util.List;

/**
 * What a line layouter lays out: a chapter's segments, the reader it lays out for, and the chapter id.
 */
public class LayoutInput<T> {
    private final List<T> segments;
    private final ApiClient pageContext;
    private final String key;

    /**
     * PageController.layout builds one from the parsed TextSegment list, the client and the
     * chapter id.
     */
    public LayoutInput(List<T> segments, ApiClient pageContext, String key) {
        this.segments = segments;
        this.pageContext = pageContext;
        this.key = key;
    }

    public List<T> getSegments() { return segments; }

    public ApiClient getPageContext() { return pageContext; }

    public String getKey() { return key; }
}
