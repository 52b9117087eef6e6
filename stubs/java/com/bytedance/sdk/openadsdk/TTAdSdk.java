// Stand-in for the CSJ/GroMore ads SDK's entry point (com.pangle.cn:ads-sdk-pro, vendor repo only,
// not on Maven Central). Ads are plain views (StandInAd); a load fails until init and start ran.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdConfig config;
    static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig cfg) {
        config = cfg;
    }

    public static void start(Callback callback) {
        ready = config != null && config.appId != null && !config.appId.isEmpty();
        MAIN.post(() -> {
            if (ready) callback.success();
            else callback.fail(4000, "init not called or no app id");
        });
    }

    public static TTAdManager getAdManager() {
        return context -> new StandInAd.Native(context);
    }
}
