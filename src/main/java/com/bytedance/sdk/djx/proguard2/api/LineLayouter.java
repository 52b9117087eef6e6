/*
 * Turns a LayoutInput of segments of type T into a LayoutResult; the reader client binds it as its
 * line layouter.
 */
package com.bytedance.sdk.djx.proguard2.api;

import com.bytedance.sdk.djx.proguard2.model.LayoutInput;
import com.bytedance.sdk.djx.proguard2.model.LayoutResult;

/**
 * Lays out a chapter's segments into lines.
 */
public interface LineLayouter<T> extends Bindable {
    LayoutResult layoutLines(LayoutInput<T> input);
}
