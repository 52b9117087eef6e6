// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): an answer with data.
package com.bytedance.sdk.djx.net.api;

public class BaseDjxRsp<T> extends BaseRsp {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
