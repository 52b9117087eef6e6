/*
 * Receives the reader's changes as callbacks: string keys with string or boolean values, built
 * pages, messages, and events started and ended. It is one of the parts ApiClient.bind() hands the
 * reader client to.
 */
package com.bytedance.sdk.djx.proguard2.api;

import com.bytedance.sdk.djx.proguard2.host.ApiEvents;
import com.bytedance.sdk.djx.proguard2.model.PageData;

/**
 * Listener of the reader's state changes.
 */
public interface ReaderCallback extends Bindable {
    void onKeyChanged(String key, String value);

    void onFlagChanged(String key, boolean value);

    void onPageData(PageData page);

    void onFlagEnabled(String event, boolean interceptor);

    void onMessage(String message);

    void onTitleChanged(String key, String value);

    void onValueChanged(String key, String value);

    void onFlagSet(String key, boolean value);

    void onPairChanged(String key, String value);

    void onEventEnded(ApiEvents.Event event);

    void onEventStarted(ApiEvents.Event event);
}
