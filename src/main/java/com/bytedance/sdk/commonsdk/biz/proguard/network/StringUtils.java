/*
 * Null-tolerant empty check; a whitespace-only string such as " " counts as not empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.network;

/** String checks for the network helpers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
