// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): request builder. go() posts the params
// form-encoded on a worker thread (HttpURLConnection) and answers on the main thread: HTTP 200 ->
// onNetSuccess with the body, else onNetError.
package com.bytedance.sdk.djx.net.req;

import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.djx.net.cb.NetCallback;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class NetBuilder<T extends NetBuilder<T>> {
    public Map<String, String> mResponseHeaders = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, Object> params = new LinkedHashMap<>();
    private String url;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeader(String k, String v) {
        headers.put(k, v);
        return (T) this;
    }

    public T params(Map<String, ?> map) {
        if (map != null) params.putAll(map);
        return (T) this;
    }

    public T addParam(String k, String v) {
        params.put(k, v);
        return (T) this;
    }

    public void go(NetCallback<String> cb) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    if (e.getValue() == null) continue;
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                String text = code == 200 ? new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8) : null;
                main.post(() -> {
                    if (code == 200) cb.onNetSuccess(this, new NetResponse<>(text));
                    else cb.onNetError(this, code, "HTTP " + code, null);
                });
            } catch (Exception e) {
                main.post(() -> cb.onNetError(this, -1, String.valueOf(e.getMessage()), e));
            }
        }).start();
    }
}
