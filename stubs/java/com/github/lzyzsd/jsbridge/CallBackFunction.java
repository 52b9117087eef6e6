// Stand-in for com.github.lzyzsd:JsBridge (JitPack only, not on Maven Central): the answer of a handler to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
