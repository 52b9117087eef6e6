// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The Umeng token bridge; no Umeng SDK here, so no token.
package com.dorsarix.fusion.auth.tools;

import android.app.Activity;

public final class UmUtils {
    public static String a(Activity activity) {
        return "";
    }

    public static String getUmToken(Activity activity) {
        return "";
    }

    public static String getZData() {
        return "";
    }
}
