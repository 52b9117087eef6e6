/*
 * Static helpers for the reader's window: unit conversion, colour alpha, finding the hosting
 * Activity, status-bar icon mode, and window brightness, which is read and written as a percent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Units, colours and window helpers of the reader.
 */
public final class WindowUtils2 {
    private WindowUtils2() {
    }

    public static int dpToPx(Context context, float dp) {
        // The (int) cast truncates: 10.5 dp at density 1.5 is 15.75 px, returned as 15.
        return (int) ScreenUtil.dpToPx(context, dp);
    }

    public static float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The colour at the given opacity (0..1). */
    public static int blendColor(int color, float alpha) {
        // Alpha 0.5 becomes 128 (127.5 rounded); red, green and blue are kept.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Makes a page view draw again. */
    public static void release(View view) {
        if (view != null) view.invalidate();
    }

    public static void setStatusBarLightMode(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other system UI flags are kept.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears. Returns null when the chain ends
        // without one, as for an application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** The window's brightness in percent; 50 while it follows the system. */
    public static int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative value means no override and is reported as 50; 0.8 gives 80.
        return brightness < 0 ? 50 : Math.round(brightness * 100);
    }

    public static void setBrightness(int percent, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // A percent of 0 or below becomes 0.01, so this never sets a zero brightness.
        lp.screenBrightness = Math.max(1, percent) / 100f;
        activity.getWindow().setAttributes(lp);
    }
}
