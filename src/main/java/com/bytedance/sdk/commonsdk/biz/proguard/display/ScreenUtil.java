/*
 * Reads display density, status bar height and display-cutout information through resource lookups
 * and reflection into vendor classes. detectNotch picks one probe by Build.BRAND, runs once, and
 * caches the result and a top inset in static fields; getTopInset returns that cached height after
 * detection and the status bar height before it. Reflection failures are caught and count as no
 * cutout.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;

public class ScreenUtil {

    /**
     * Guards the one-time class lookup in isMiui, whose answer miui keeps.
     */
    public static boolean miuiChecked = false;
    public static boolean miui;

    /**
     * Set at the end of detectNotch; once true, later calls return the cached notchDetected and
     * getTopInset reads notchHeight.
     */
    public static boolean initialized = false;
    public static boolean notchDetected = false;

    /**
     * Pixels; starts as the status bar height and is replaced only in the branches that assign it.
     */
    public static float notchHeight = 0;

    public static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The added 0.5 rounds to the nearest pixel once the caller casts to int: 10 dp at density
        // 2.75 is 27.5, plus 0.5 gives 28.
        return dp * metrics.density + 0.5f;
    }

    public static float pxToDp(Context context, float px) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return px / metrics.density;
    }

    public static boolean hasOppoNotchFeature(Context context, boolean newSdk) {
        boolean hasOppoNotch = false;
        boolean hasNotch = false;
        try {
            hasOppoNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
            hasNotch = hasOppoNotch;
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Throwable th) {
                hasOppoNotch = hasNotch;
            }
        }
        return hasOppoNotch;
    }

    public static int getHuaweiNotchHeight(Context context) {
        int[] notch = getHuaweiNotchSize(context);
        // Index 1 is used as the height; zero or less, including the {0, 0} default after a
        // reflection failure, falls back to 28 dp in pixels.
        if (notch[1] <= 0) {
            return (int) ScreenUtil.dpToPx(context, 28);
        }
        return notch[1];
    }

    public static int getMiuiNotchHeight(Context context) {
        if (isMiuiNotch()) {
            // On a device reporting a notch the status bar height is returned, or 0 when the
            // resource is missing.
            int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                return context.getResources().getDimensionPixelSize(resId);
            } else {
                return 0;
            }
        }
        return 0;
    }


    public static final int getStatusBarHeight(Context context) {
        if (context == null) return 0;
        int czt;
        // The framework dimen is looked up by name at runtime; a missing resource yields id 0 and
        // a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            czt = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            czt = 0;
        }
        return czt;
    }

    public static boolean isMiui() {
        if (!miuiChecked) {
            try {
                // Only whether the class loads is tested; if it can't, miui stays false.
                Class<?> miuiClass = Class.forName("miui.os.Build");
                miui = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            miuiChecked = true;
        }
        return miui;
    }

    public static float getTopInset(Context context, boolean isDp) {
        if (context == null) return 0;
        // isDp divides pixels by density, so 84 px at density 3 gives 28.
        return initialized ? (isDp ? pxToDp(context, notchHeight) : notchHeight) :
                (isDp ? pxToDp(context, getStatusBarHeight(context)) : getStatusBarHeight(context));
    }

    public static boolean detectNotch(Context context) {
        if (context == null || initialized) {
            return notchDetected;
        }
        String Manufacturer = Build.BRAND;
        notchHeight = getStatusBarHeight(context);
        // Brands are compared ignoring case; any other brand leaves notchDetected false and
        // notchHeight at the status bar height.
        if (Manufacturer.equalsIgnoreCase("Honor") || Manufacturer.equalsIgnoreCase("huawei")) {
            notchDetected = hasHuaweiNotch(context);
            if (notchDetected) notchHeight = getHuaweiNotchHeight(context);
        } else if (Manufacturer.equalsIgnoreCase("Xiaomi")) {
            notchDetected = isMiuiNotch();
            if (notchDetected) notchHeight = getMiuiNotchHeight(context);
        } else if (Manufacturer.equalsIgnoreCase("OPPO")) {
            notchDetected = hasOppoNotchFeature(context, context.getResources().getConfiguration().orientation == 1);
        } else if (Manufacturer.equalsIgnoreCase("vivo")) {
            notchDetected = hasVivoNotch(context);
        }
        initialized = true;
        return notchDetected;
    }

    public static int[] getHuaweiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        if (context == null) return ret;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // Any reflection failure, such as the class being absent, is logged and the zeroed
            // array returned.
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            Logger.error("getNotchSize error = %s", e);
        }
        return ret;
    }

    public static boolean isFeatureSupported() {
        int VIVO_FILLET = 0x00000020;
        try {
            Class<?> ftFeature = Class.forName("android.util.FtFeature");
            Method get = ftFeature.getDeclaredMethod("isFeatureSupport", int.class);
            return (boolean) get.invoke(ftFeature, VIVO_FILLET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasHuaweiNotch(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            return (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            Logger.error("isHWConcaveScreen error = %s", e);
        }
        return false;
    }

    public static boolean hasOppoNotch(Context context) {
        return hasOppoNotchFeature(context, true);
    }

    public static boolean hasVivoNotch(Context context) {
        // True if either the feature flag check or the package manager feature check succeeds.
        return isFeatureSupported() || hasOppoNotch(context);
    }

    public static boolean isMiuiNotch() {
        if (isMiui()) {
            try {
                Class systemProperties = Class.forName("android.os.SystemProperties");
                Method getMethod = systemProperties.getMethod("get", new Class[]{String.class});
                String ret = (String) getMethod.invoke(systemProperties,
                        new Object[]{"ro.miui.notch"});
                // The system property must be exactly "1"; an empty or missing value means no
                // notch.
                if ("1".equals(ret)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

}
