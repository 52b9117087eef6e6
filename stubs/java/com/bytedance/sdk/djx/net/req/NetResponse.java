// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): a response body.
package com.bytedance.sdk.djx.net.req;

public class NetResponse<T> {
    public T data;

    public NetResponse(T data) {
        this.data = data;
    }
}
