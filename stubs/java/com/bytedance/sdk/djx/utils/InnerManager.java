// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): the SDK's context.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public class InnerManager {
    public static Context getContext() {
        return HostContext.getContext();
    }
}
