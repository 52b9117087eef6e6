/*
 * Receives events of type T posted to a ReaderEventBus; T picks which events arrive.
 */
package com.bytedance.sdk.djx.proguard2.event;

import androidx.annotation.NonNull;

/**
 * Listener of one event type on the reader's event bus.
 */
public interface EventListener<T> {
    void onEvent(@NonNull T event);
}
