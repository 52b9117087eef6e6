// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): SharedPreferences wrapper.
package com.bytedance.sdk.djx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = HostContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, float v) {
        sp.edit().putFloat(key, v).apply();
    }

    public void put(String key, boolean v) {
        sp.edit().putBoolean(key, v).apply();
    }

    public void put(String key, String v) {
        sp.edit().putString(key, v).apply();
    }

    public void put(String key, int v) {
        sp.edit().putInt(key, v).apply();
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
