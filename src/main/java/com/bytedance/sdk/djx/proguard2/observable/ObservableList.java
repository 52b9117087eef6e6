/*
 * Observers are kept in a copy-on-write list. One added while setValue is looping is not called
 * until the next set.
 */
package com.bytedance.sdk.djx.proguard2.observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value its observers hear about when it is set; a sticky one also gives a new observer the last value.
 */
public class ObservableList<T> {
    private final boolean sticky;
    private final List<ListObserver<T>> observers = new CopyOnWriteArrayList<>();
    private T value;

    public ObservableList(boolean sticky) {
        this.sticky = sticky;
    }

    public void observe(ListObserver<T> observer) {
        observers.add(observer);
        // A null value is never replayed, even by a sticky list.
        if (sticky && value != null) observer.onChanged(value);
    }

    public void setValue(T value) {
        this.value = value;
        for (ListObserver<T> o : observers) o.onChanged(value);
    }
}
