/*
 * Takes each PageUpdate to show in a page view; bound to the reader client by ApiClient.bind().
 */
package com.bytedance.sdk.djx.proguard2.api;

import com.bytedance.sdk.djx.proguard2.model.PageUpdate;

/**
 * Shows a page in a page view, or its loading or error state.
 */
public interface StatusHandler extends Bindable {
    void onPageUpdate(PageUpdate update);
}
