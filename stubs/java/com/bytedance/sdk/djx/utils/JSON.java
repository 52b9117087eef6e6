// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): org.json helpers that take null and return
// defaults.
package com.bytedance.sdk.djx.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSON {
    public static JSONObject build() {
        return new JSONObject();
    }

    public static JSONObject build(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject getJsonObject(JSONObject o, String k) {
        return o == null ? null : o.optJSONObject(k);
    }

    public static JSONArray getJsonArray(JSONObject o, String k) {
        return o == null ? null : o.optJSONArray(k);
    }

    public static int getInt(JSONObject o, String k) {
        return o == null ? 0 : o.optInt(k);
    }

    public static long getLong(JSONObject o, String k) {
        return o == null ? 0 : o.optLong(k);
    }

    public static double getDouble(JSONObject o, String k) {
        return o == null ? 0 : o.optDouble(k, 0);
    }

    public static boolean getBoolean(JSONObject o, String k) {
        return o != null && o.optBoolean(k);
    }

    public static String getString(JSONObject o, String k) {
        return o == null ? null : o.optString(k, null);
    }

    public static void putObject(JSONObject o, String k, Object v) {
        try {
            o.put(k, v);
        } catch (Exception ignore) {
        }
    }

    public static void putLong(JSONObject o, String k, long v) {
        putObject(o, k, v);
    }

    public static void putInt(JSONObject o, String k, int v) {
        putObject(o, k, v);
    }
}
