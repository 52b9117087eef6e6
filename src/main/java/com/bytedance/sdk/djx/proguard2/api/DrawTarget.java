package com.bytedance.sdk.djx.proguard2.api;

/**
 * Something page elements draw on.
 */
public interface DrawTarget {
}
