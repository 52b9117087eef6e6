/*
 * Placeholder transport installed as HttpClient's starting default: each request method fails at
 * once, so nothing is sent until a real client is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class StubHttpClient extends HttpClient {
    @Override
    public String getWithOptions(String url, Map<String, String> headers, RequestOptions options) throws Exception {
        // get surfaces this IOException directly, while the two post methods throw a
        // NetworkException with code 0.
        throw new IOException("not implemented");
    }

    @Override
    public String postFormWithOptions(String url, List<Pair<String, String>> body, Map<String, String> headers, RequestOptions options) throws NetworkException {
        throw new NetworkException(0, "not implemented");
    }

    @Override
    public String postBytesWithOptions(String url, byte[] body, Map<String, String> headers, RequestOptions options) throws NetworkException {
        throw new NetworkException(0, "not implemented");
    }
}
