/*
 * Creates a new platform PlaybackMetrics.Builder on every call, so callers never share builder
 * state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsBuilders {
public static PlaybackMetrics.Builder newBuilder() {
                        return new PlaybackMetrics.Builder();
}
}
