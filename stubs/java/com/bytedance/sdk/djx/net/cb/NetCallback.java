// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): network callback.
package com.bytedance.sdk.djx.net.cb;

import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;

public abstract class NetCallback<T> {
    public abstract void onNetError(NetBuilder<?> builder, int code, String msg, Throwable t);

    public abstract void onNetSuccess(NetBuilder<?> builder, NetResponse<T> resp);
}
