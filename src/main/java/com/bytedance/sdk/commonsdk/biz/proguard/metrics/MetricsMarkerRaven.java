/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

public final class MetricsMarkerRaven {
}
