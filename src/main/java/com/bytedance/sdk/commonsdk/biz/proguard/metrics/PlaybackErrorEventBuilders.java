/*
 * Creates a new platform PlaybackErrorEvent.Builder on every call, so no two callers share builder
 * state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventBuilders {
public static PlaybackErrorEvent.Builder newBuilder() {
                        return new PlaybackErrorEvent.Builder();
}
}
