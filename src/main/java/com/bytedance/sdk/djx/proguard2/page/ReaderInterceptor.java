/*
 * PageController.show calls every hook with the previous, current and next pages.
 */
package com.bytedance.sdk.djx.proguard2.page;

import com.bytedance.sdk.djx.proguard2.model.ArgsData;

/**
 * A hook on each page the reader shows.
 */
public abstract class ReaderInterceptor {
    public abstract void intercept(ArgsData args);
}
