// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth;

import android.util.Log;

public final class DorsarixFusionLog {
    private static boolean enabled;

    public static void setLogEnable(boolean enable) {
        enabled = enable;
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }
}
