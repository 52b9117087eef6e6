// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
