/*
 * Sends HTTP requests through one shared default client whose three abstract methods do the actual
 * transport, while get, postForm and postBytes build a RequestOptions and forward to them.
 * defaultClient starts as a StubHttpClient whose methods all throw, so a working subclass must be
 * passed to setDefault before any request can succeed. postBytes can first compress the body with
 * the static gzip helper and add the matching header.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class HttpClient {
    public static HttpClient defaultClient = new StubHttpClient();
    public static final int BUFFER_SIZE = 8192;

    public String get(String url) throws Exception {
        RequestOptions options = new RequestOptions();
        // Headers are passed as null and retry is switched on; postForm does the same.
        options.retry = true;
        return getWithOptions(url, null, options);
    }

    public String postForm(String url, List<Pair<String, String>> body) throws NetworkException {
        RequestOptions options = new RequestOptions();
        options.retry = true;
        return postFormWithOptions(url, body, null, options);
    }

    public String postBytes(String url, byte[] body, boolean gzipped, String mime, boolean checkValid) throws NetworkException {
        byte[] data = body;
        Map<String, String> headers = new HashMap<>();
        if (gzipped) {
            try {
                data = gzip(body);
                headers.put("Content-Encoding", "gzip");
            } catch (Exception e) {
                // A compression failure becomes a NetworkException with code 0 and the cause's
                // message, so this method throws only the one exception type.
                throw new NetworkException(0, e.getMessage());
            }
        }
        if (!StringUtils.isEmpty(mime)) {
            headers.put("Content-Type", mime);
        }
        RequestOptions options = new RequestOptions();
        // Here the checkValid argument is what turns retry on or off, unlike get and postForm,
        // which always enable it.
        options.retry = checkValid;
        return postBytesWithOptions(url, data, headers, options);
    }

    public byte[] requestBytes(String url, byte[] body, Map<String, String> headers, RequestOptions options) throws NetworkException {
        return null;
    }

    public abstract String getWithOptions(String url, Map<String, String> headers, RequestOptions options) throws Exception;

    public abstract String postBytesWithOptions(String url, byte[] body, Map<String, String> headers, RequestOptions options) throws NetworkException;

    public abstract String postFormWithOptions(String url, List<Pair<String, String>> body, Map<String, String> headers, RequestOptions options) throws NetworkException;

    public static HttpClient getDefault() {
        return defaultClient;
    }

    public static void setDefault(HttpClient client) {
        // Null and the client that is already installed are ignored, so the default can never be
        // cleared.
        if (client != null && client != defaultClient) {
            defaultClient = client;
        }
    }

    public static byte[] gzip(byte[] source) throws Exception {
        ByteArrayOutputStream outputBuffer = null;
        GZIPOutputStream gzipOut = null;
        try {
            outputBuffer = new ByteArrayOutputStream(BUFFER_SIZE);
            gzipOut = new GZIPOutputStream(outputBuffer);
            gzipOut.write(source);
            // The stream must be closed before toByteArray, since closing writes the remaining
            // compressed data and the gzip trailer; setting it to null stops the catch block from
            // closing it a second time.
            gzipOut.close();
            gzipOut = null;
            return outputBuffer.toByteArray();
        } catch (Throwable th) {
            if (gzipOut != null) {
                gzipOut.close();
            }
            throw th;
        }
    }

    public static class RequestOptions {
        public Map<String, String> headers;
        public boolean retry;
        public boolean extraFlag;
    }
}
