/*
 * Null-tolerant helpers for org.json objects: writes are skipped for a null object or an empty
 * key, and reads fall back to the caller's default.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    public static void putValue(JSONObject json, String key, Object value) {
        if (json != null && !StringUtils.isEmpty(key)) {
            try {
                // A JSONException is printed and swallowed, so the caller never learns that the
                // put failed.
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean getBoolean(JSONObject json, String key, boolean def) {
        if (json == null || StringUtils.isEmpty(key) || !json.has(key)) {
            return def;
        }
        return json.optBoolean(key, def);
    }

    public static int getInt(JSONObject json, String key, int def) {
        if (json == null || StringUtils.isEmpty(key) || !json.has(key)) {
            return def;
        }
        // Reached only when the key exists; optInt still returns def if the stored value can't be
        // coerced, so getInt on {"n":"abc"} with key n and def 7 yields 7.
        return json.optInt(key, def);
    }

    public static long getLong(JSONObject json, String key, long def) {
        if (json == null || StringUtils.isEmpty(key) || !json.has(key)) {
            return def;
        }
        return json.optLong(key, def);
    }

    public static String getString(JSONObject json, String key, String def) {
        if (json == null || StringUtils.isEmpty(key) || !json.has(key)) {
            return def;
        }
        return json.optString(key, def);
    }
}
