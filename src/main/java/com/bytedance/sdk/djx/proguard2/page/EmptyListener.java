/*
 * A ReaderCallback whose event methods all have empty bodies, so subclasses override only the
 * callbacks they need. bind stores the ApiClient in callback and then calls onAttached, which also
 * does nothing here.
 */
package com.bytedance.sdk.djx.proguard2.page;

import com.bytedance.sdk.djx.proguard2.api.ReaderCallback;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.host.ApiEvents;
import com.bytedance.sdk.djx.proguard2.model.PageData;

public class EmptyListener implements ReaderCallback {

    /**
     * Null until bind runs; subclasses can read the host through it once onAttached is called.
     */
    protected ApiClient callback;

    @Override
    public void bind(ApiClient host) {
        this.callback = host;
        onAttached();
    }


    public void onAttached() {

    }


    @Override
    public void onKeyChanged(String key, String value) {

    }

    @Override
    public void onFlagChanged(String key, boolean value) {

    }

    @Override
    public void onPageData(PageData page) {

    }

    @Override
    public void onFlagEnabled(String event, boolean interceptor) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onTitleChanged(String key, String value) {

    }

    @Override
    public void onValueChanged(String key, String value) {

    }

    @Override
    public void onFlagSet(String key, boolean value) {

    }

    @Override
    public void onPairChanged(String key, String value) {

    }

    /**
     * Event start and end both arrive as ApiEvents.Event values and are ignored here like every
     * other callback.
     */
    @Override
    public void onEventEnded(ApiEvents.Event event) {
    }

    @Override
    public void onEventStarted(ApiEvents.Event event) {

    }
}
