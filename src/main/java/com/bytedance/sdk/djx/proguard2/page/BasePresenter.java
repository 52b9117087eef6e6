/*
 * Stores the ApiClient passed to bind in callback, then calls onAttached, an empty hook for
 * subclasses to override.
 */
package com.bytedance.sdk.djx.proguard2.page;

import com.bytedance.sdk.djx.proguard2.api.Bindable;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;

public abstract class BasePresenter implements Bindable {

    protected ApiClient callback;

    @Override
    public void bind(ApiClient host) {
        this.callback = host;
        onAttached();
    }

    public void onAttached() {

    }

}
