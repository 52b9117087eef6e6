// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): the host application's context.
package com.bytedance.sdk.djx.utils;

import android.app.ActivityThread;
import android.content.Context;

public class HostContext {
    public static Context getContext() {
        return ActivityThread.currentApplication();
    }
}
