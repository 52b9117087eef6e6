/*
 * Holds the parts of one open book's reader, a shared Viewport and one ReaderEventBus. The host
 * creates it with a Context, assigns the public fields, then calls bind(), which hands this client
 * to six of the parts in a fixed order. Parts outside that set, such as controller, progressStore
 * and chapterTracker, are only stored and returned by the getters.
 */
package com.bytedance.sdk.djx.proguard2.client;

import android.content.Context;
import android.graphics.Rect;

import com.bytedance.sdk.commonsdk.biz.proguard.gesture.PageClickListener;
import com.bytedance.sdk.djx.proguard2.api.Bindable;
import com.bytedance.sdk.djx.proguard2.api.LineLayouter;
import com.bytedance.sdk.djx.proguard2.api.PageDrawHelper;
import com.bytedance.sdk.djx.proguard2.api.ReaderCallback;
import com.bytedance.sdk.djx.proguard2.api.StatusHandler;
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig;
import com.bytedance.sdk.djx.proguard2.event.ReaderEventBus;
import com.bytedance.sdk.djx.proguard2.interceptor.Interceptor;
import com.bytedance.sdk.djx.proguard2.model.ProgressInfo;
import com.bytedance.sdk.djx.proguard2.model.TextSegment;
import com.bytedance.sdk.djx.proguard2.p.ChapterContentParser;
import com.bytedance.sdk.djx.proguard2.p.ReaderIndexProvider;
import com.bytedance.sdk.djx.proguard2.page.PageController;
import com.bytedance.sdk.djx.proguard2.page.ReaderInterceptor;
import com.bytedance.sdk.djx.proguard2.z.BookData;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader client: the parts one open book's reader is made of, as its host puts them together. bind()
 * hands the client to each part once all are set.
 */
public class ApiClient {
    public interface ProgressStore {
        void save(ProgressInfo info);

        ProgressInfo getProgress();
    }

    public interface BookInfoProvider {
        BookData getBookData();
    }

    public interface ChapterTracker {
        void onChapterEnter(String chapterName, int chapterIndex);

        void onChapterLeave(String chapterName, int chapterIndex);
    }

    /** The page's content area, set when a page view is laid out. */
    public static class Viewport {
        /**
         * One mutable Rect for the client's lifetime; apply() copies values into it, so the
         * caller's Rect is not kept, and getContentRect() and getRect() return this same instance,
         * which later apply() calls change in place.
         */
        private final Rect rect = new Rect();

        public void apply(Rect contentRect) { rect.set(contentRect); }

        public Rect getContentRect() { return rect; }

        public Rect getRect() { return rect; }
    }

    private final Context context;
    private final Viewport viewport = new Viewport();
    private final ReaderEventBus eventBus = new ReaderEventBus();
    public ReaderConfig readerConfig;
    public PageController controller;
    public ProgressStore progressStore;
    public BookInfoProvider bookInfoProvider;
    public ReaderIndexProvider indexProvider;
    public PageDrawHelper pageDrawHelper;
    public LineLayouter<TextSegment> lineLayouter;
    public StatusHandler statusHandler;
    public ReaderCallback readerCallback;
    public ChapterContentParser parser;
    public ChapterTracker chapterTracker;
    /**
     * Starts as an empty anonymous implementation, so it is non-null until someone assigns null.
     */
    public PageClickListener clickListener = new PageClickListener() { };
    /**
     * Both lists are final but mutable; callers add steps to them directly.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final List<ReaderInterceptor> pageInterceptors = new ArrayList<>();

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * All six parts must be set first: a null entry throws NullPointerException at its turn, after
     * the earlier parts were already bound. The order is indexProvider, pageDrawHelper,
     * lineLayouter, statusHandler, readerCallback, parser; calling bind() again binds each part
     * again.
     */
    public void bind() {
        for (Bindable part : new Bindable[]{indexProvider, pageDrawHelper, lineLayouter, statusHandler, readerCallback, parser}) {
            part.bind(this);
        }
    }

    public Context getContext() { return context; }

    public Viewport getViewport() { return viewport; }

    /**
     * Returns the same Viewport as getViewport().
     */
    public Viewport getRectProvider() { return viewport; }

    public ReaderEventBus getEventBus() { return eventBus; }

    public ReaderConfig getReaderConfig() { return readerConfig; }

    public PageController getController() { return controller; }

    public ProgressStore getProgressStore() { return progressStore; }

    public BookInfoProvider getBookInfoProvider() { return bookInfoProvider; }

    public ReaderIndexProvider getIndexProvider() { return indexProvider; }

    public PageDrawHelper getPageDrawHelper() { return pageDrawHelper; }

    public ChapterTracker getChapterTracker() { return chapterTracker; }

    public PageClickListener getClickListener() { return clickListener; }
}
