/*
 * Callback that ObservableList invokes with each set value or the sticky last value.
 */
package com.bytedance.sdk.djx.proguard2.observable;

/**
 * Observer of a list value.
 */
public interface ListObserver<T> {
    void onChanged(T value);
}
