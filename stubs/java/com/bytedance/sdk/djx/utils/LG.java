// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): logger.
package com.bytedance.sdk.djx.utils;

import android.util.Log;

public class LG {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
