/*
 * An immutable pair of a chapter id and the ApiClient to use with it. The constructor stores both
 * as given, with no null checks.
 */
package com.bytedance.sdk.djx.proguard2.z;

import com.bytedance.sdk.djx.proguard2.client.ApiClient;

/**
 * What to parse: a chapter id, for a reader client.
 */
public class ParseArgs {
    private final String id;
    private final ApiClient readerClient;

    public ParseArgs(String id, ApiClient readerClient) {
        this.id = id;
        this.readerClient = readerClient;
    }

    public String getId() { return id; }

    public ApiClient getReaderClient() { return readerClient; }
}
