// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): content source of a widget.
package com.bytedance.sdk.djx.model;

public enum SourceMode { MINI_STORY }
