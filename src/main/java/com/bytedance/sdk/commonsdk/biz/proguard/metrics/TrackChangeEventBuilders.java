/*
 * Creates a new platform TrackChangeEvent.Builder per call, passing the caller's track type
 * unchanged to its constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventBuilders {
public static TrackChangeEvent.Builder newBuilder(int trackType) {
                        return new TrackChangeEvent.Builder(trackType);
}
}
