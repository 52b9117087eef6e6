// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): toast helper.
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
