package com.bytedance.sdk.commonsdk.biz.proguard.o4;

/** Loads a native library of the app by its name (lib<name>.so). */
public final class a_2 {
    private a_2() {
    }

    public static void a(String name) {
        System.loadLibrary(name);
    }
}
