/*
 * Creates a new platform NetworkEvent.Builder on every call, so callers never share builder state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metrics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventBuilders {
public static NetworkEvent.Builder newBuilder() {
                        return new NetworkEvent.Builder();
}
}
