// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the reader screen, the
// host of the project's reader code. Plain: it opens the story ReaderNavigator hands it and does what that code
// expects of its host: builds the reader client from the project's parts (config, chapter list, renderer, text
// layouter, status views, chapter parser, lock state), the page chain (ad pages, ad lines) and the per-page lock
// hook with the SDK's default lock view and ad providers, shows a reader view with the menu and text selection,
// reports to ReadLogReporter, and on the unlock click unlocks through NovActionApi and reloads the chapter.
package com.bytedance.sdk.nov.core.reader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.draw.NovPageDrawHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ClickEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.BaseReaderView;
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReadLogReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderPageConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.readermenu.NovReaderMenuDialog;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.adinsert.MiddleLineAdInterceptor;
import com.bytedance.sdk.djx.proguard2.adinsert.MiddlePageAdInterceptor;
import com.bytedance.sdk.djx.proguard2.api.NovActionApi;
import com.bytedance.sdk.djx.proguard2.cache.ReaderProgressStore;
import com.bytedance.sdk.djx.proguard2.catalog.ChapterListAdapter;
import com.bytedance.sdk.djx.proguard2.chapter.ParagraphRight;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.event.EventListener;
import com.bytedance.sdk.djx.proguard2.event.UnlockClickEvent;
import com.bytedance.sdk.djx.proguard2.locker.LockerPageInterceptor;
import com.bytedance.sdk.djx.proguard2.marking.MarkingHelper;
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.ProgressInfo;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.djx.proguard2.p.ChapterContentParser;
import com.bytedance.sdk.djx.proguard2.p.ChapterData;
import com.bytedance.sdk.djx.proguard2.p.ChapterLockState;
import com.bytedance.sdk.djx.proguard2.p.NovBookData;
import com.bytedance.sdk.djx.proguard2.p.ReaderIndexProvider;
import com.bytedance.sdk.djx.proguard2.page.EmptyListener;
import com.bytedance.sdk.djx.proguard2.page.PageController;
import com.bytedance.sdk.djx.proguard2.page.StatusViewHandler;
import com.bytedance.sdk.djx.proguard2.page.TextLayouter;
import com.bytedance.sdk.djx.proguard2.response.BookDetailResponse;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;
import com.bytedance.sdk.djx.utils.HostContext;
import com.bytedance.sdk.djx.utils.LG;
import com.bytedance.sdk.djx.utils.bus.BusEvent;
import com.bytedance.sdk.djx.utils.bus.DJXBus;
import com.bytedance.sdk.djx.utils.bus.IBusListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.novsdk_core.R;
import com.dragon.reader.lib.pager.FramePager;

/**
 * start() keeps the reader params in a static field and opens the activity in a new task, and
 * onCreate reads them back from there along with the entry source from the intent. onCreate fills
 * in the client's parts and interceptors before bind(), creates the page controller and lock state
 * after it, and calls readerView.init() only once the chapter index has loaded. Reading progress
 * goes to a per-book ReaderProgressStore; when nothing is saved, it falls back to the first
 * catalog entry at page 0. The chapterRead field links the two reading listeners: the first page
 * change sends the start reports, and a change to a chapter other than the last one read sends a
 * chapter-read report. An unlock click arrives over DJXBus through a listener added in onCreate
 * and removed in onDestroy. onPause reports the time since onResume, then the current chapter and
 * the paragraph of the page's first text line.
 */
public class NovReaderActivity extends Activity {
    private static NovWidgetReaderParams pending;
    private NovBookData book;
    private int enterFrom;
    private ApiClient client;
    private ChapterLockState lockState;
    private ReaderView readerView;
    private long resumedAt;
    private String chapterRead;
    private final IBusListener unlockListener = new IBusListener() {
        @Override
        public void onBusEvent(BusEvent event) {
            if (event instanceof UnlockClickEvent) unlock();
        }
    };

    public static void start(int enterFrom, NovWidgetReaderParams params) {
        pending = params;
        Context context = HostContext.getContext();
        context.startActivity(new Intent(context, NovReaderActivity.class)
                .putExtra("enter_from", enterFrom).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public ApiClient getReaderClient() {
        return client;
    }

    public ReaderView getReaderView() {
        return readerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NovWidgetReaderParams params = pending;
        enterFrom = getIntent().getIntExtra("enter_from", 0);
        book = new NovBookData(params.story);
        final ReaderProgressStore progress = new ReaderProgressStore(book.getBookId());
        client = new ApiClient(this);
        client.readerConfig = new ReaderPageConfig(this, params.readerConfig != null ? params.readerConfig : new NovReaderConfig());
        client.bookInfoProvider = () -> book;
        client.indexProvider = new ReaderIndexProvider(progress);
        client.progressStore = new ApiClient.ProgressStore() {
            @Override
            public void save(ProgressInfo info) {
                progress.savePage(info.getChapterId(), info.getChapterIndex());
            }

            @Override
            public ProgressInfo getProgress() {
                String chapter = progress.getChapterIndex();
                return TextUtils.isEmpty(chapter) ? new ProgressInfo(client.getIndexProvider().getTextAt(0), 0) : new ProgressInfo(chapter, progress.getPage());
            }
        };
        client.pageDrawHelper = new NovPageDrawHelper();
        client.lineLayouter = new TextLayouter();
        client.statusHandler = new StatusViewHandler();
        client.readerCallback = new EmptyListener();
        client.parser = new ChapterContentParser();
        client.chapterTracker = new ApiClient.ChapterTracker() {
            @Override
            public void onChapterEnter(String chapterName, int chapterIndex) {
                LG.i("NovReader", "chapter enter " + chapterIndex + " " + chapterName);
            }

            @Override
            public void onChapterLeave(String chapterName, int chapterIndex) {
                LG.i("NovReader", "chapter leave " + chapterIndex + " " + chapterName);
            }
        };
        client.interceptors.add(new MiddlePageAdInterceptor(NovDefaultAdProviders.pages(this)));
        client.interceptors.add(new MiddleLineAdInterceptor(NovDefaultAdProviders.lines(this)));
        client.pageInterceptors.add(new LockerPageInterceptor(this::isLocked, new NovDefaultLockerView(this), enterFrom));
        client.bind();
        client.controller = new PageController(client);
        lockState = new ChapterLockState();
        lockState.bind(client);
        observeReading();
        DJXBus.getInstance().addListener(unlockListener);
        readerView = new ReaderView(this);
        readerView.setReaderClient(client);
        setContentView(readerView);
        client.getIndexProvider().load(() -> readerView.init());
    }

    /** The default lock hook: a page is locked while a paragraph on it is not unlocked. */
    private boolean isLocked(NovPage page) {
        ChapterItem item = client.getIndexProvider().getItemById(page.getChapterId());
        if (!(item instanceof ChapterData)) return false;
        for (String paraId : page.getParaIds()) {
            if (!((ChapterData) item).isUnlockedAt(Integer.parseInt(paraId))) return true;
        }
        return false;
    }

    /** The reading reports: the player is active and reading at the first page, a chapter read when it is left. */
    private void observeReading() {
        client.getEventBus().register(new EventListener<PageChangeEvent>() {
            @Override
            public void onEvent(@NonNull PageChangeEvent event) {
                if (chapterRead == null) {
                    ReadLogReporter.INSTANCE.sendPlayerActive(book.getStory(), enterFrom, client);
                    ReadLogReporter.INSTANCE.sendReadEvent(enterFrom, client);
                }
                chapterRead = event.getPageData().getChapterId();
            }
        });
        client.getEventBus().register(new EventListener<ChapterChangeEvent>() {
            @Override
            public void onEvent(@NonNull ChapterChangeEvent event) {
                if (chapterRead != null && !chapterRead.equals(event.getChapterId())) {
                    ReadLogReporter.INSTANCE.sendChapterRead(book.getStory(), enterFrom, chapterRead);
                }
            }
        });
    }

    /** Unlocks the chapter being read at its first locked paragraph, then reloads it. */
    private void unlock() {
        PageData page = client.getController().getCurrentPageData();
        ChapterItem item = page == null ? null : client.getIndexProvider().getItemById(page.getChapterId());
        if (!(item instanceof ChapterData)) return;
        int paragraph = 0;
        for (ParagraphRight point : ((ChapterData) item).getLockPoints()) {
            if (!point.getHasRight()) {
                paragraph = point.getIndex();
                break;
            }
        }
        NovActionApi.INSTANCE.reportProgress(book.getBookId(), item.getIndex(), paragraph, new IApiCallback<BookDetailResponse>() {
            @Override
            public void onApiSuccess(BookDetailResponse data) {
                lockState.reloadCurrentChapter(false, null);
            }

            @Override
            public void onApiFailure(DJXError error, BookDetailResponse data) {
                LG.w("NovReader", "unlock failed: " + error.msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    /** Leaving the reader reports the time read, and the reading position to the story server. */
    @Override
    protected void onPause() {
        super.onPause();
        ReadLogReporter.INSTANCE.sendOverEvent(enterFrom, client, SystemClock.elapsedRealtime() - resumedAt);
        PageData page = client.getController().getCurrentPageData();
        if (page != null && !TextUtils.isEmpty(page.getChapterId())) {
            int paragraph = 0;
            for (Object line : page.getDecorations()) {
                if (line instanceof TextLine) {
                    paragraph = ((TextLine) line).getParaId();
                    break;
                }
            }
            NovActionApi.INSTANCE.reportAction(NovActionApi.ActionType.PROGRESS, new NovActionApi.ActionParams(book.getBookId(),
                    Integer.parseInt(page.getChapterId()), paragraph, System.currentTimeMillis()), null);
        }
    }

    @Override
    protected void onDestroy() {
        DJXBus.getInstance().removeListener(unlockListener);
        super.onDestroy();
    }

    /** The reader view: the pager with the menu on a middle tap, and text selection on a long press. */
    public class ReaderView extends BaseReaderView<ChapterItem> {
        public MarkingHelper marking;

        ReaderView(Context context) {
            super(context);
            marking = new MarkingHelper(context, pager);
        }

        @Override
        public int getLayoutId() {
            return R.layout.reader_view;
        }

        @NonNull
        @Override
        public FramePager createPager() {
            FramePager pager = new FramePager(getContext());
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return pager;
        }

        @Override
        public void onEyeProtectionChanged() {
        }

        @Override
        public void onConcaveHeightChanged(int concaveHeight) {
            marking.observeContent(pager.getController());
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            if (marking != null) {
                marking.trackTouch(ev);
                if (marking.handleTouchEvent(ev)) return true;
            }
            return super.dispatchTouchEvent(ev);
        }

        private void open(int position) {
            String chapterId = client.getIndexProvider().getTextAt(position);
            if (!chapterId.isEmpty()) sendChapterEvent(chapterId, 0, 1);
        }

        @Override
        public Dialog createMenuDialog(@NonNull ClickEvent event) {
            return new NovReaderMenuDialog(NovReaderActivity.this, client, null) {
                @Override
                public void onCatalogClick(android.view.View v) {
                    final NovReaderMenuDialog menu = this;
                    final Dialog catalog = new Dialog(NovReaderActivity.this);
                    ListView list = new ListView(NovReaderActivity.this);
                    ChapterListAdapter adapter = new ChapterListAdapter(client.getIndexProvider(), client.getReaderConfig());
                    adapter.setItems(client.getIndexProvider().getItems());
                    list.setAdapter(adapter);
                    list.setOnItemClickListener((parent, view, position, id) -> {
                        catalog.dismiss();
                        menu.dismiss();
                        open(position);
                    });
                    catalog.setContentView(list);
                    catalog.show();
                }

                @Override
                public void onChapterNav(boolean pre) {
                    if (chapterSeekBar.getProgress() != getCurrentChapter()) open(chapterSeekBar.getProgress());
                }

                @Override
                public void onSeekTracking(boolean start) {
                    if (!start && chapterSeekBar.getProgress() != getCurrentChapter()) open(chapterSeekBar.getProgress());
                }

                @Override
                public int mapProgressToPage(int progress) {
                    return progress;
                }
            };
        }
    }
}
