/*
 * Bundles a chapter's laid-out lines, its chapter info and the reader client into the input that a
 * page-chain step receives.
 */
package com.bytedance.sdk.djx.proguard2.interceptor;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.w.ChapterInfoSource;

import java.util.List;

/**
 * What the page chain works on: a chapter's laid-out lines, its info, and the reader client.
 */
public class PageSource {
    private final ApiClient readerClient;
    private final ChapterInfoSource chapterInfoProvider;
    /**
     * Stored as given, not copied, so changes made through getLines() are seen by everyone holding
     * this source.
     */
    private final List<PageDecoration> lines;

    public PageSource(ApiClient readerClient, ChapterInfoSource chapterInfoProvider, List<PageDecoration> lines) {
        this.readerClient = readerClient;
        this.chapterInfoProvider = chapterInfoProvider;
        this.lines = lines;
    }

    public ApiClient getReaderClient() { return readerClient; }

    public ChapterInfoSource getChapterInfoProvider() { return chapterInfoProvider; }

    public List<PageDecoration> getLines() { return lines; }
}
