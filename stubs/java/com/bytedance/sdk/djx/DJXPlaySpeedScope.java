// Stand-in for the DJX short-drama SDK's public API (vendor repo only, not on Maven Central): play speed scopes.
package com.bytedance.sdk.djx;

public enum DJXPlaySpeedScope { DJX_VIDEO_SPEED_SCOPE_EPISODE, DJX_VIDEO_SPEED_SCOPE_DRAMA }
