// Stand-in for com.github.lzyzsd:JsBridge (JitPack only, not on Maven Central). The page calls
// WebViewJavascriptBridge.callHandler(name, data, callbackId); the handler registered under that
// name answers through the page's function onBridgeResponse(callbackId, answer), when it has one.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Handlers run on WebView's JavaBridge thread in this stub; the library routes page
        // messages through its own WebViewClient and calls handlers on the UI thread.
        addJavascriptInterface(this, "WebViewJavascriptBridge");
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    @JavascriptInterface
    public void callHandler(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) return;
        handler.handler(data, answer -> post(() -> evaluateJavascript(
                "window.onBridgeResponse && onBridgeResponse(" + JSONObject.quote(callbackId) + ","
                        + JSONObject.quote(answer) + ")", null)));
    }
}
