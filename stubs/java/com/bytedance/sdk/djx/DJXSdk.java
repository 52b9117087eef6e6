// Stand-in for the DJX short-drama SDK's entry point (com.bytedance.sdk.djx, vendor repo only, not
// on Maven Central). init keeps the context and config; start loads the drama catalog shipped in
// stubs/resources/djx/dramas.json and reports on the main thread; service() answers from that
// catalog (DJXContentService); factory() makes DJXPlayerFragment widgets.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public final class DJXSdk {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context context;
    private static DJXSdkConfig config;
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    public static void init(Context ctx, String settingFile, DJXSdkConfig cfg) {
        context = ctx.getApplicationContext();
        config = cfg;
    }

    public static void start(StartListener listener) {
        String error = context == null ? "init not called" : DJXContentService.INSTANCE.load();
        started = error == null;
        MAIN.post(() -> listener.onStartComplete(started, started ? "ok" : error,
                started ? null : DJXError.build(-1, error)));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static DJXSdkConfig getConfig() {
        return config;
    }

    public static IDJXService service() {
        return DJXContentService.INSTANCE;
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                DJXPlayerFragment f = new DJXPlayerFragment();
                f.draw = params;
                return () -> f;
            }

            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                DJXPlayerFragment f = new DJXPlayerFragment();
                f.detail = params;
                return () -> f;
            }
        };
    }
}
