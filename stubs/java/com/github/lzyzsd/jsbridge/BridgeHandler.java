// Stand-in for com.github.lzyzsd:JsBridge (JitPack only, not on Maven Central): a handler the page calls by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
