/*
 * Tracks how long each adapter position of a RecyclerView stays on screen and reports the results
 * to an ExposureListener. DJXRVExposeUtil feeds visibility changes into exposeListener, which
 * routes them to markVisible or markHidden. resume and reset apply the same methods to the whole
 * visible range at once. Per-position state lives in three maps keyed by adapter index: when the
 * current visit started, the longest visit seen, and the item fetched on first sight. bind must
 * run before resume or reset can reach the RecyclerView.
 */
package com.bytedance.sdk.djx.proguard2.home;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.djx.core.business.view.rv.DJXRVExposeUtil;
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter;
import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.HashMap;
import java.util.Map;

public class ExposureTracker {
    private final DJXRVExposeUtil exposeUtil = new DJXRVExposeUtil();
    /**
     * Start time of the current visit per index; 0 marks an index that is not being timed, and
     * both markVisible and markHidden treat it like a missing entry.
     */
    private final Map<Integer, Long> firstSeenTimes = new HashMap();
    /**
     * Longest single visit recorded per index, not a running sum of visits.
     */
    private final Map<Integer, Long> exposeDurations = new HashMap();
    /**
     * Items fetched from the adapter on first sight, so markHidden can report the item together
     * with its index.
     */
    private final Map<Integer, Object> cachedItems = new HashMap();
    private ExposureTracker.ExposureListener presenter;
    private RecyclerView recyclerView;
    /**
     * A visit must last strictly longer than this many milliseconds to be reported as an exposure.
     */
    private int exposeThresholdMs = 1000;
    private final DJXRVExposeUtil.OnItemExposeListener exposeListener = new DJXRVExposeUtil.OnItemExposeListener() {
        @Override
        public void onItemViewVisible(boolean visible, int index) {
            if (visible) {
                ExposureTracker.onItemVisible(ExposureTracker.this, index);
            } else {
                ExposureTracker.onItemHidden(ExposureTracker.this, index);
            }

        }
    };

    public static void onItemVisible(ExposureTracker tracker, int index) {
        tracker.markVisible(index);
    }

    public static void onItemHidden(ExposureTracker tracker, int index) {
        tracker.markHidden(index);
    }

    /**
     * Opens a visit for each position on screen; markVisible keeps timers that are already
     * running, so calling this twice does not restart them.
     */
    private void startExposure() {
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            int[] pair = this.findVisibleRange();

            for (int i = pair[0]; i <= pair[1]; ++i) {
                this.markVisible(i);
            }

        }
    }

    private void endExposure() {
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
            int[] pair = this.findVisibleRange();

            for (int i = pair[0]; i <= pair[1]; ++i) {
                this.markHidden(i);
            }

        }
    }

    private Object getCachedItem(int index) {
        return this.cachedItems.get(index);
    }

    private int[] findVisibleRange() {
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        // An unknown layout manager yields an empty range
        int first = -1;
        int last = -2;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) lm;
            first = gm.findFirstVisibleItemPosition();
            last = gm.findLastVisibleItemPosition();
        } else if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager lmi = (LinearLayoutManager) lm;
            first = lmi.findFirstVisibleItemPosition();
            last = lmi.findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // A staggered grid has several spans, so its range comes from
            // DJXRVExposeUtil.findRangeStaggeredGrid rather than from a single first and last
            // lookup.
            int[] range = DJXRVExposeUtil.findRangeStaggeredGrid((StaggeredGridLayoutManager) lm);
            first = range[0];
            last = range[1];
        }

        return new int[]{first, last};
    }

    public void bind(RecyclerView rv, ExposureListener listener) {
        this.recyclerView = rv;
        this.presenter = listener;
        this.attachTo(rv);
    }

    /**
     * Ending exposure before clearing lets on-screen visits be timed and reported with their
     * cached items; after clearing, each would be timed from now and reported with a null item.
     */
    public void reset() {
        this.endExposure();
        this.cachedItems.clear();
        this.firstSeenTimes.clear();
        this.exposeDurations.clear();
    }

    private void cacheItem(int index) {
        // Only a null cached value triggers a fetch, so an index whose adapter item is null is
        // fetched and reported to onItemHiddenEvent again on every call.
        if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null && this.cachedItems.get(index) == null) {
            Object item = this.fetchItem(index);
            this.cachedItems.put(index, item);
            if (this.presenter != null) {
                this.presenter.onItemHiddenEvent(item, index);
            }

        }
    }

    private Object fetchItem(int index) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // Adapters other than MultiItemTypeAdapter yield a null item.
        return adapter instanceof MultiItemTypeAdapter ? ((MultiItemTypeAdapter) adapter).getItemData(index) : null;
    }

    /**
     * Does nothing when rv is null or exposeUtil has no scroll listener.
     */
    public void onScrolled2(RecyclerView rv, int dx, int dy) {
        if (rv != null && this.exposeUtil.getScrollListener() != null) {
            this.exposeUtil.getScrollListener().onScrolled(rv, dx, dy);
        }

    }

    private void markVisible(int index) {
        Long tsObj = (Long) this.firstSeenTimes.get(index);
        // Only a missing or zeroed start time is replaced, so repeated visible callbacks during
        // one visit keep the first timestamp.
        if (tsObj == null || tsObj == 0L) {
            long now = System.currentTimeMillis();
            this.firstSeenTimes.put(index, now);
        }

        this.cacheItem(index);
    }

    public void resume() {
        this.startExposure();
    }

    private void attachTo(RecyclerView rv) {
        this.exposeUtil.setRecyclerItemExposeListener(rv, this.exposeListener);
    }

    private void markHidden(int index) {
        Long tsObj = (Long) this.firstSeenTimes.get(index);
        // A hide with no recorded start, such as one after reset, is timed from now and lasts
        // about 0 ms.
        if (tsObj == null || tsObj == 0L) {
            tsObj = System.currentTimeMillis();
            this.firstSeenTimes.put(index, tsObj);
        }

        long duration = System.currentTimeMillis() - tsObj;
        Long maxObj = (Long) this.exposeDurations.get(index);
        // The first visit of an index stores its duration even when it falls below the threshold.
        if (maxObj == null) {
            maxObj = duration;
            this.exposeDurations.put(index, maxObj);
        }

        Object item = this.getCachedItem(index);
        if (this.presenter != null) {
            this.presenter.onItemShown(item, index);
        }

        // Only visits longer than the threshold count as an exposure
        if (duration > this.exposeThresholdMs) {
            // With the 1000 ms threshold, a first visit of 1500 ms stores and reports max 1500; a
            // later 1200 ms visit reports duration 1200 with max 1500; a 900 ms visit reports
            // nothing.
            long max = Math.max(duration, (Long) maxObj);
            maxObj = max;
            this.exposeDurations.put(index, maxObj);
            if (this.presenter != null) {
                // NovStory items go to onStoryExposed; anything else, null included, goes to
                // onItemExposed.
                if (item instanceof NovStory) {
                    this.presenter.onStoryExposed((NovStory) item, index, duration, max);
                } else {
                    this.presenter.onItemExposed(item, index, duration, max);
                }
            }
        }

        // Zeroing instead of removing ends the visit, and the next markVisible sees 0 and starts a
        // new clock.
        this.firstSeenTimes.put(index, 0L);
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs; items
     * may be null when nothing was fetched for the index.
     */
    public abstract static class ExposureListener {
        public void onItemShown(@Nullable Object item, int index) {
        }

        public void onItemExposed(@Nullable Object item, int index, long duration, long totalDuration) {
        }

        public void onItemHiddenEvent(@Nullable Object item, int index) {
        }

        public void onStoryExposed(@Nullable NovStory story, int index, long duration, long totalDuration) {
        }
    }
}
