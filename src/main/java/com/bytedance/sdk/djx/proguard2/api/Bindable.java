/*
 * Receives the reader client through bind(), which ApiClient.bind() calls for each part it holds.
 */
package com.bytedance.sdk.djx.proguard2.api;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;

/**
 * A part of the reader that gets its reader client once the client is built.
 */
public interface Bindable {
    void bind(ApiClient host);
}
