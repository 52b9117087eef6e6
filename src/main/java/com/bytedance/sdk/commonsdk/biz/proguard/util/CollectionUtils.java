/*
 * Removes items from a collection by a predicate that also sees a key.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Decides whether an item goes with a key. */
    public interface Matcher<T, K> {
        boolean matches(T item, K key);
    }

    /** Removes from collection every item that matcher pairs with key. */
    public static <T, K> void removeMatching(Collection<T> collection, K key, Matcher<T, K> matcher) {
        // Runs matcher once per item, always with the same key, and changes collection in place.
        collection.removeIf(item -> matcher.matches(item, key));
    }
}
