// Stand-in for the SDK's bundled NativeKV store (not on Maven Central): its root directory (plain:
// none).
package com.nativekv;

public class NativeKV {
    public static String getRootDir() {
        return null;
    }
}
