/*
 * Applies a cutout layout mode to window params only on Android P or newer, where the field
 * exists; on older systems the call does nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.os.Build;
import android.view.WindowManager;

/** Sets how a window lays out around the display cutout (API 28+; older systems have no cutout mode). */
public final class CutoutModeHelper {
    private CutoutModeHelper() {
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
