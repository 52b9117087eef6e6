/*
 * Creates a new platform PlaybackStateEvent.Builder on every call, so no two callers share builder
 * state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventBuilders {
public static PlaybackStateEvent.Builder newBuilder() {
                        return new PlaybackStateEvent.Builder();
}
}
