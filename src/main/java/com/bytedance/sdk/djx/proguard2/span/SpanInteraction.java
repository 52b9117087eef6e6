/*
 * Implementers supply two colours and the callbacks for a press starting and ending.
 */
package com.bytedance.sdk.djx.proguard2.span;

/**
 * A marked text span: its colours and how it reacts to a press.
 */
public interface SpanInteraction {
    int getColor();

    int getTypeColor();

    void onPress();

    void onRelease();
}
