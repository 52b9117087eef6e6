/*
 * Drives a three-view pager over one chapter at a time. load clears the pages, shows a placeholder
 * and parses the chapter on a shared background thread. The result returns to the main thread and
 * is dropped if a newer load has started since. layout splits the lines into pages through the
 * interceptor chain and picks the start page. show then publishes the previous, current and next
 * pages to the views, the page hooks and the event bus.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.display.PageLayout;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContainerView;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.client.change.ChangeType;
import com.bytedance.sdk.djx.proguard2.interceptor.InterceptResult;
import com.bytedance.sdk.djx.proguard2.interceptor.Interceptor;
import com.bytedance.sdk.djx.proguard2.interceptor.PageSource;
import com.bytedance.sdk.djx.proguard2.model.ArgsData;
import com.bytedance.sdk.djx.proguard2.model.ChangeArgs;
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.ChapterContentEvent;
import com.bytedance.sdk.djx.proguard2.model.ErrorPageData;
import com.bytedance.sdk.djx.proguard2.model.LayoutInput;
import com.bytedance.sdk.djx.proguard2.model.PageChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.PageRenderedEvent;
import com.bytedance.sdk.djx.proguard2.model.PageTurnEvent;
import com.bytedance.sdk.djx.proguard2.model.PageUpdate;
import com.bytedance.sdk.djx.proguard2.model.TextSegment;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;
import com.bytedance.sdk.djx.proguard2.z.ParseArgs;
import com.bytedance.sdk.djx.proguard2.z.ParseResult;
import com.dragon.reader.lib.pager.a_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pager's controller: loads a chapter (text fetched and parsed off the main thread, since the fetch
 * blocks until the answer arrives on the main thread), lays it out into lines and pages through the
 * interceptor chain, and shows the current page with its neighbours in three page views. Turning past a
 * chapter's first or last page opens the previous or next chapter.
 */
public class PageController extends a_2 {
    /**
     * This field is static, so every controller shares one worker thread and loads run one after
     * another in the order they were submitted.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private final ApiClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Slots 0, 1 and 2 hold the previous, current and next page views, as d(), e() and f() return
     * them.
     */
    private final PageContainerView[] views = new PageContainerView[3];
    /**
     * Laid-out lines are kept per chapter id after layout so that getChapterLines can answer. A
     * new load of the same id drops the entry first.
     */
    private final Map<String, List<PageDecoration>> chapterLines = new HashMap<>();
    /**
     * This list is empty while a chapter loads and after an error, and the other methods use that
     * as their loading test.
     */
    private List<PageData> pages = Collections.emptyList();
    private PageData current;
    private String chapterId;
    private int index;
    /**
     * The counter goes up on every load, and a background result whose token no longer matches it
     * is discarded.
     */
    private int loadId;

    public PageController(ApiClient client) {
        this.client = client;
        for (int i = 0; i < 3; i++) {
            views[i] = new PageContainerView(client.getContext());
            views[i].setDrawHelper(client.getPageDrawHelper());
        }
    }

    @Override
    public ApiClient c() { return client; }

    @Override
    public View d() { return views[0]; }

    @Override
    public View e() { return views[1]; }

    @Override
    public View f() { return views[2]; }

    @Override
    public PageData l() { return current; }

    /**
     * Returns null on the first page. Example: index 0 gives null and index 3 gives pages[2].
     */
    @Override
    public PageData m() { return index > 0 && index <= pages.size() ? pages.get(index - 1) : null; }

    /**
     * Returns null on the last page and whenever pages is empty.
     */
    @Override
    public PageData n() { return index + 1 < pages.size() ? pages.get(index + 1) : null; }

    public PageData getCurrentPageData() { return current; }

    public List<PageDecoration> getChapterLines(String chapterId) { return chapterLines.get(chapterId); }

    /** Nothing blocks taps while a chapter shows; while it loads, only the menu opens. */
    public boolean interceptAction(int action) { return pages.isEmpty() && action != 1; }

    @Override
    public boolean turn(boolean next) {
        if (pages.isEmpty()) return false;
        int target = index + (next ? 1 : -1);
        if (target >= 0 && target < pages.size()) {
            index = target;
            show();
            client.getEventBus().post(new PageTurnEvent(current));
            return true;
        }
        // At a chapter edge, the index is asked for the neighbouring chapter id. An empty id means
        // there is no neighbour, and the turn is refused.
        String other = next ? client.getIndexProvider().getNextText(chapterId) : client.getIndexProvider().getPreviousText(chapterId);
        if (other.isEmpty()) return false;
        // The last argument is the page to open: 0 for the first page of the next chapter, or -1
        // for the last page of the previous one. layout resolves it.
        client.getEventBus().post(new ChapterChangeEvent(client.getBookInfoProvider().getBookData().getBookId(), other, next ? 0 : -1));
        return true;
    }

    /** A chapter change opens the page's chapter at its index (-1: the last page). */
    public void notifyChange(PageData page, int type) {
        if (type == ChangeType.TYPE_CHAPTER_CHANGE) load(page.getChapterId(), page.getPageIndex());
    }

    /** Text size, spacing, font and turn mode changes lay the chapter out again at the same page. */
    public void notifyChange(ChangeArgs args, int type) {
        // Keeps the current index, and layout falls back to page 0 if the new layout has fewer
        // pages.
        if (chapterId != null) load(chapterId, index);
    }

    public void refreshTheme() {
        for (View v : views) v.invalidate();
    }

    /** Loads a chapter again, after reloading the chapter list (its lock points) when asked. */
    public void reload(final String id, boolean withIndex) {
        if (!withIndex) {
            load(id, index);
            return;
        }
        // The index is captured now because the chapter-list fetch is asynchronous and the index
        // may change before it returns.
        final int page = index;
        client.getIndexProvider().load(new Runnable() {
            @Override
            public void run() {
                load(id, page);
            }
        });
    }

    public void load(final String id, final int pageIndex) {
        // Takes a new token first, so any result still in flight from an earlier load is ignored.
        final int token = ++loadId;
        chapterId = id;
        // Clears the state and shows an empty placeholder at once. While pages is empty, show
        // skips the hooks, the callback and the events.
        pages = Collections.emptyList();
        index = 0;
        current = new PageData(0, Collections.<PageDecoration>emptyList());
        current.setChapterId(id);
        show();
        // A ChapterContentEvent is posted only when lines for this id were cached, that is, when
        // the chapter is loaded again.
        if (chapterLines.remove(id) != null) client.getEventBus().post(new ChapterContentEvent(id));
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the loader thread. Any throwable from the parse goes to the error
                    // path.
                    final ParseResult<?> result = client.parser.bind(new ParseArgs(id, client));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (token == loadId) layout(id, result, pageIndex);
                        }
                    });
                } catch (final Throwable t) { // the blocking fetch wraps the request's error
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cause is unwrapped when present, so the error page holds the
                            // underlying failure.
                            if (token == loadId) showError(id, t.getCause() != null ? t.getCause() : t);
                        }
                    });
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void layout(String id, ParseResult<?> result, int pageIndex) {
        List<TextSegment> segments = (List<TextSegment>) result.getParts();
        List<PageDecoration> lines = client.lineLayouter.layoutLines(new LayoutInput<>(segments, client, id)).getLines();
        // Lines are cached before paging, so getChapterLines has them even if paging fails
        // afterwards.
        chapterLines.put(id, lines);
        List<PageData> list;
        try {
            list = proceed(0, new PageSource(client, result.getInfo(), lines)).getPageList();
        } catch (Exception e) {
            showError(id, e);
            return;
        }
        if (list.isEmpty()) {
            showError(id, new IllegalStateException("empty chapter"));
            return;
        }
        ChapterItem item = client.getIndexProvider().getItemById(id);
        for (PageData page : list) {
            page.setChapterId(id);
            // The title comes from the chapter list's name, then the first segment's text, and is
            // empty otherwise.
            page.setTitle(item != null ? item.getName() : segments.isEmpty() ? "" : segments.get(0).text);
            page.setPageCount(list.size());
        }
        pages = list;
        // Clamps the requested page: a negative value means the last page and a value that is too
        // large means the first. Example: with 5 pages, -1 gives 4, 7 gives 0 and 2 gives 2.
        index = pageIndex < 0 || pageIndex >= list.size() ? (pageIndex < 0 ? list.size() - 1 : 0) : pageIndex;
        show();
        client.getEventBus().post(new PageRenderedEvent());
    }

    /** The chain's last step splits the lines into pages of the content rect's height. */
    private InterceptResult proceed(final int i, final PageSource source) throws Exception {
        // Past the last interceptor, the split runs on whatever PageSource the chain passed down,
        // so interceptors can replace the lines before paging.
        if (i == client.interceptors.size()) {
            List<PageData> list = PageLayout.splitPages(source.getLines(), client.getRectProvider().getRect());
            PageLayout.layoutPages(client.getRectProvider().getRect(), list);
            return new InterceptResult(list);
        }
        // Each interceptor gets a chain whose proceed calls the next index. An interceptor that
        // returns without calling proceed ends the chain with its own result.
        return client.interceptors.get(i).intercept(new Interceptor.Chain() {
            @Override
            public PageSource getSource() {
                return source;
            }

            @Override
            public InterceptResult proceed(PageSource next) throws Exception {
                return PageController.this.proceed(i + 1, next);
            }
        });
    }

    private void showError(String id, Throwable error) {
        // The error page replaces current while pages stays empty, so its neighbours are null and
        // turning stays off.
        ErrorPageData page = new ErrorPageData(0);
        page.setChapterId(id);
        page.putExtra("key_reader_error_throwable", error);
        current = page;
        show();
    }

    private void show() {
        if (!pages.isEmpty()) {
            // The page hooks see the previous, current and next pages before the views are
            // updated.
            current = pages.get(index);
            for (ReaderInterceptor interceptor : client.pageInterceptors) {
                interceptor.intercept(new ArgsData(new PageData[]{m(), current, n()}, client));
            }
        }
        PageData[] data = {m(), current, n()};
        for (int i = 0; i < 3; i++) client.statusHandler.onPageUpdate(new PageUpdate(views[i], data[i]));
        // The callback and PageChangeEvent fire only for laid-out chapter pages, never for the
        // placeholder or an error page.
        if (!pages.isEmpty()) {
            client.readerCallback.onPageData(current);
            client.getEventBus().post(new PageChangeEvent(current));
        }
    }
}
