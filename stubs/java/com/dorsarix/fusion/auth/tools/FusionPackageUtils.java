// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// a/b and getPackageName/getPackageSign are the obfuscated and plain names of the same members.
// The signature digest is not computed here.
package com.dorsarix.fusion.auth.tools;

import android.content.Context;

public final class FusionPackageUtils {
    public static String a(Context context) {
        return context.getPackageName();
    }

    public static String b(Context context) {
        return "";
    }

    public static String getPackageName(Context context) {
        return a(context);
    }

    public static String getPackageSign(Context context) {
        return b(context);
    }
}
