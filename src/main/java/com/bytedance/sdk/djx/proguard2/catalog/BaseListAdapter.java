/*
 * Backs an Android BaseAdapter with its own copy of the items, refreshed on setItems.
 */
package com.bytedance.sdk.djx.proguard2.catalog;

import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    /**
     * Copies the given list, so later changes to it are not seen; a null list throws.
     */
    public void setItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The position doubles as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Out-of-range positions give null instead of throwing.
     */
    @Nullable
    public T getItemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
