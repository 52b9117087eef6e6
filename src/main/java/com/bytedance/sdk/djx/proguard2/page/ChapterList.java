/*
 * Holds a chapter list and answers position and neighbour lookups by scanning it linearly for each
 * item's getIndex value. bind stores the ApiClient and then calls onInit. setItems replaces the
 * list and publishes it through pageResult to observers registered with addObserver. The header
 * ProgressInfo stays the same instance for the object's lifetime.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.proguard2.api.ChapterProvider;
import com.bytedance.sdk.djx.proguard2.api.ListSource;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;
import com.bytedance.sdk.djx.proguard2.model.ProgressInfo;
import com.bytedance.sdk.djx.proguard2.observable.ListObserver;
import com.bytedance.sdk.djx.proguard2.observable.ObservableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChapterList<T extends ChapterItem> implements ChapterProvider, ListSource<T> {
    /**
     * Wrapped in Collections.synchronizedList by the constructor and by setItems; getItems hands
     * out this live list, not a copy.
     */
    protected List<T> items;
    protected ApiClient callback;
    protected ProgressInfo header;
    protected ObservableList<List<T>> pageResult = new ObservableList<>(true);

    public ChapterList() {
        this.header = new ProgressInfo("0");
        items = Collections.synchronizedList(new ArrayList<T>());
    }


    @Override
    public void bind(ApiClient host) {
        this.callback = host;
        onInit();
    }

    public void onInit() {

    }

    @Override
    @Nullable
    public T getItem(int index) {
        return items.get(index);
    }

    public void onItemChanged(int pageIndex) {

    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    @NonNull
    public ProgressInfo getHeader() {
        return header;
    }

    @Override
    @Nullable
    public T getItemById(@NonNull String id) {
        int index = indexOfId(id);
        if (index < 0) {
            return null;
        }
        return getItem(index);
    }

    @Override
    public int indexOfId(@NonNull String id) {
        // Returns -1 for an empty or null id and when no item matches; if ids repeat, the first
        // match wins.
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            if (TextUtils.equals(id, items.get(i).getIndex())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void setHeader(@NonNull ProgressInfo info) {
        // Copies into the existing header rather than replacing it, so references already taken
        // from getHeader see the new values.
        header.copyFrom(info);
    }

    @Override
    @NonNull
    public String getTextAt(int indexInChapter) {
        // Out-of-range positions, including negative ones, yield the empty string instead of
        // throwing.
        if (indexInChapter >= 0 && indexInChapter < items.size()) {
            return items.get(indexInChapter).getIndex();
        }
        return "";
    }

    @Override
    @NonNull
    public String getPreviousText(@NonNull String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Finds the id's position and returns the getIndex of the item before it; the first item
        // and unknown ids both give "" because textOf rejects index -1.
        for (int i = 0, size = items.size(); i < size; i++) {
            if (TextUtils.equals(id, items.get(i).getIndex())) {
                return textOf(items, i - 1);
            }
        }
        return "";
    }

    @NonNull
    @Override
    public String getNextText(@NonNull String id) {
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Same scan as getPreviousText but one step forward, so the last item yields "".
        for (int i = 0, size = items.size(); i < size; i++) {
            if (TextUtils.equals(id, items.get(i).getIndex())) {
                return textOf(items, i + 1);
            }
        }
        return "";
    }

    @Override
    public void addObserver(ListObserver<List<T>> observer) {
        pageResult.observe(observer);
    }

    @Override
    public void setItems(@Nullable List<T> items) {
        // A null or empty argument keeps the current list and republishes it unchanged, so
        // observers are still notified.
        if (items == null || items.isEmpty()) {
            pageResult.setValue(this.items);
        } else {
            // A non-empty list is copied into a fresh synchronized list, while observers receive
            // the list that was passed in rather than that copy.
            this.items = Collections.synchronizedList(new ArrayList<T>(items));
            pageResult.setValue(items);
        }
    }

    @NonNull
    public String textOf(List<T> items, int index) {
        if (items == null) {
            return "";
        }
        T item = null;
        if (index >= 0 && index < items.size()) {
            item = items.get(index);
        }
        if (item == null) {
            return "";
        }
        return item.getIndex();
    }

}
