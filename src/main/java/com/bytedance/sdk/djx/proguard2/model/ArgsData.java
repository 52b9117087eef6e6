/*
 * Bundles the neighbouring pages and the reader client.
 */
package com.bytedance.sdk.djx.proguard2.model;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;

/**
 * The pages around a page being shown: [previous, current, next].
 */
public class ArgsData {
    private final PageData[] dataArray;
    private final ApiClient readerClient;

    public ArgsData(PageData[] dataArray, ApiClient readerClient) {
        this.dataArray = dataArray;
        this.readerClient = readerClient;
    }

    /**
     * Returns the array passed in, so writing into it changes this object's pages.
     */
    public PageData[] getDataArray() { return dataArray; }

    public ApiClient getReaderClient() { return readerClient; }
}
