package com.fb.mvvm.ui.viewModel;

import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

public class MyLiveData<T> extends LiveData<T> {
    // Holds the newest value right away, even while a post from a background thread is still pending
    public T latestValue;

    public MyLiveData() {}

    @Nullable
    @Override
    public T getValue() {
        // A null latestValue falls back to the stored value, so a value set to null can never be
        // read back as null while the base holds one.
        if (latestValue == null) {
            return super.getValue();
        }
        return latestValue;
    }

    @Override
    public void setValue(T value) {
        latestValue = value;
        // Off the main thread the base only posts, so latestValue alone reflects the value until
        // the post runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    public MyLiveData(T value) {
        super(value);
    }
}
