// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.config;

import android.app.Activity;

public final class WindowUtils {
    public static boolean isTranslucentOrFloating(Activity activity) {
        return false;
    }

    public static void fixOrientation(Activity activity) {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
    }
}
