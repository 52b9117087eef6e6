package com.bytedance.sdk.djx.proguard2.selection;

/**
 * A span that marks selected text.
 */
public interface MarkedSpan {
}
