// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): AppLog upload (plain: logged only).
package com.bytedance.sdk.djx.net.log;

import android.util.Log;
import org.json.JSONObject;

public class Upload4AppLog {
    public static final Upload4AppLog DEFAULT = new Upload4AppLog();

    public void send(String event, String category, JSONObject params, Object extra) {
        Log.d("Upload4AppLog", event + " " + params);
    }
}
