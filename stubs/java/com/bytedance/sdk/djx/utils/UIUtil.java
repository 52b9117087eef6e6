// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): dp/screen helpers.
package com.bytedance.sdk.djx.utils;

import android.content.Context;
import android.content.res.Resources;

public class UIUtil {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int getScreenWidth(Context context) {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
