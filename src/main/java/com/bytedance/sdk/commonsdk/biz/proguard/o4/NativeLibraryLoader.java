/*
 * Thin wrapper over System.loadLibrary; a library that can't be found throws UnsatisfiedLinkError
 * to the caller.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.o4;

/** Loads a native library of the app by its name (lib<name>.so). */
public final class NativeLibraryLoader {
    private NativeLibraryLoader() {
    }

    public static void load(String name) {
        System.loadLibrary(name);
    }
}
