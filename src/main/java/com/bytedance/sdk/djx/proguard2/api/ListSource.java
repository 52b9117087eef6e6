/*
 * Contract for an ordered, id-keyed item list: items are reached by index or id, neighbouring text
 * by id, the header carries reading progress, and observers are typed over the whole item list.
 */
package com.bytedance.sdk.djx.proguard2.api;

import com.bytedance.sdk.djx.proguard2.model.ProgressInfo;
import com.bytedance.sdk.djx.proguard2.observable.ListObserver;

import java.util.List;

/**
 * An ordered list of items keyed by id, with a header holding the reading position.
 */
public interface ListSource<T> {
    T getItem(int index);

    int getCount();

    List<T> getItems();

    ProgressInfo getHeader();

    void setHeader(ProgressInfo info);

    T getItemById(String id);

    int indexOfId(String id);

    String getTextAt(int index);

    String getPreviousText(String id);

    String getNextText(String id);

    void addObserver(ListObserver<List<T>> observer);

    void setItems(List<T> items);
}
