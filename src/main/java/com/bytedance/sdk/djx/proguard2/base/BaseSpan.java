package com.bytedance.sdk.djx.proguard2.base;

import android.text.style.CharacterStyle;

import com.bytedance.sdk.djx.proguard2.selection.MarkedSpan;
import com.bytedance.sdk.djx.proguard2.span.SpanInteraction;

/**
 * A span the reader draws itself: its background colour marks the text.
 */
public abstract class BaseSpan extends CharacterStyle implements SpanInteraction, MarkedSpan {
}
