// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): API callback.
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.model.DJXError;

public interface IApiCallback<T> {
    void onApiSuccess(T data);

    void onApiFailure(DJXError error, T data);
}
