// Stand-in for com.github.lzyzsd:JsBridge (JitPack only, not on Maven Central): the client the bridge's WebView is given.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    /**
     * Does nothing in this stub; the library's client intercepts the bridge's message URLs.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
