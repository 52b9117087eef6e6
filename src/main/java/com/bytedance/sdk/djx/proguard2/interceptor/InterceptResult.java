/*
 * Carries the page list a page-chain step returns; the list is stored and returned as given, not
 * copied.
 */
package com.bytedance.sdk.djx.proguard2.interceptor;

import com.bytedance.sdk.djx.proguard2.model.PageData;

import java.util.List;

/**
 * The pages a chain step gives back.
 */
public class InterceptResult {
    private final List<PageData> pageList;

    public InterceptResult(List<PageData> pageList) {
        this.pageList = pageList;
    }

    public List<PageData> getPageList() { return pageList; }
}
