/*
 * Abstract reader view that inflates a layout chosen by a subclass, creates a FramePager, and
 * connects pager taps, local broadcasts and an ApiClient's event bus, controller and config.
 * Subclasses supply the layout, the pager, the menu dialog and handlers for eye protection and
 * cutout height. setReaderClient must run before init, because almost every path dereferences
 * readerClient. init registers the progress listeners and applies the theme. It then reads the top
 * cutout inset, and only after that does it attach the pager and reload the saved chapter.
 * Broadcasts are registered on window attach and unregistered on detach.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.display.BaseReceiver;
import com.bytedance.sdk.commonsdk.biz.proguard.display.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.display.ScreenUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.ClickEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.gesture.PageClickListener;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.client.change.ChangeType;
import com.bytedance.sdk.djx.proguard2.event.EventListener;
import com.bytedance.sdk.djx.proguard2.model.ChangeArgs;
import com.bytedance.sdk.djx.proguard2.model.ChapterChangeEvent;
import com.bytedance.sdk.djx.proguard2.z.ChapterItem;
import com.bytedance.sdk.djx.proguard2.model.ExtraPageData;
import com.bytedance.sdk.djx.proguard2.model.PageChangeEvent;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageRenderedEvent;
import com.bytedance.sdk.djx.proguard2.model.ProgressInfo;
import com.dragon.reader.lib.pager.FramePager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * <pre>
 *     desc   : 阅读器视图基类
 * </pre>
 */
public abstract class BaseReaderView<T extends ChapterItem> extends FrameLayout implements PageClickListener {

    /**
     * Created once in the constructor, after the layout is inflated, so createPager can look up
     * views from that layout.
     */
    public final @NonNull
    FramePager pager;
    /**
     * Created lazily by registerBroadcasts and reused across later attach and detach cycles.
     */
    public BaseReceiver receiver;
    /**
     * Null until setReaderClient is called; taps, broadcasts, applyTheme and init all dereference
     * it.
     */
    public ApiClient readerClient;
    /**
     * Top cutout inset in pixels, or 0 when no cutout is found; set in init's callback.
     */
    public int concaveHeight;

    public BaseReaderView(@NonNull Context context) {
        this(context, null);
    }

    public BaseReaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId and createPager are called from this base constructor, so subclass fields
        // are not yet initialized while they run.
        View.inflate(context, getLayoutId(), this);
        pager = createPager();
    }

    public abstract int getLayoutId();

    public abstract @NonNull FramePager createPager();

    /**
     * Emits one inset value per subscription and never completes. On API 28 and above the value
     * arrives in a later main-loop pass; below 28 it is emitted synchronously during subscribe.
     */
    private Observable<Integer> getConcaveHeight() {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The post defers the onNext, so subscribe returns before any value is produced.
                if (Build.VERSION.SDK_INT >= 28) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // getRootWindowInsets returns null while the view is not attached, and
                            // this case falls through to emitting 0.
                            WindowInsets windowInsets = getRootWindowInsets();
                            if (windowInsets != null) {
                                DisplayCutout cutout = windowInsets.getDisplayCutout();
                                if (cutout != null) {
                                    int height = cutout.getSafeInsetTop();
                                    Logger.info("挖孔高度为: %d", height);
                                    emitter.onNext(height);
                                    return;
                                }
                            }
                            // Reached when either the insets or the cutout is missing.
                            emitter.onNext(0);
                        }
                    });
                    return;
                }
                // 如果是刘海屏
                if (ScreenUtil.detectNotch(getContext())) {
                    // Below API 28 the height comes from ScreenUtil's notch detection instead of
                    // DisplayCutout.
                    int notchHeight = (int) ScreenUtil.getTopInset(getContext(), false);
                    Logger.info("挖孔高度为: %d", notchHeight);
                    emitter.onNext(notchHeight);
                } else {
                    emitter.onNext(0);
                }
            }
        });
    }

    public abstract void onEyeProtectionChanged();

    public abstract void onConcaveHeightChanged(int concaveHeight);

    @Override
    public void onNextClick(@NonNull ClickEvent event) {
        Logger.operationInfo("onNextClick");
        // Action code 3 is passed to the controller. If the controller intercepts it, neither the
        // client listener nor the pager call below runs.
        if (isActionBlocked(3)) {
            return;
        }

        readerClient.getClickListener().onNextClick(event);
        event.getPager().I();
    }

    @Override
    public void onLeftAreaTap() {
        // Side-area taps are not checked with isActionBlocked, unlike the next, previous and
        // middle taps.
        readerClient.getClickListener().onLeftAreaTap();
    }

    @Override
    public void onRightAreaTap() {
        readerClient.getClickListener().onRightAreaTap();
    }

    @Override
    public void onPreviousClick(@NonNull ClickEvent event) {
        Logger.operationInfo("onPreviousClick");
        // Previous uses action code 2; when it is blocked, x() on the pager is skipped as well.
        if (isActionBlocked(2)) {
            return;
        }

        readerClient.getClickListener().onPreviousClick(event);
        event.getPager().x();
    }

    @Override
    public void onMiddleClick(@NonNull ClickEvent event) {
        Logger.operationInfo("onMiddleClick");

        // Middle uses action code 1; when it is blocked, the menu is not shown.
        if (isActionBlocked(1)) {
            return;
        }

        readerClient.getClickListener().onMiddleClick(event);
        showMenu(event);
    }

    /**
     * 创建一个广播接收器
     */

    public BaseReceiver createReceiver(Context context) {
        // Maps each registered local action to a reaction. Theme and eye-protection changes go to
        // local hooks, while font style, line spacing and text size changes each send an empty
        // ChangeArgs with the matching ChangeType to the controller.
        return new BaseReceiver(context) {
            @Override
            public void onAction(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
                switch (action) {
                    case "reader_lib_theme_changed":
                        applyTheme();
                        break;
                    case "reader_lib_eye_protection_change":
                        onEyeProtectionChanged();
                        break;
                    case "reader_lib_font_style_changed":
                        readerClient.getController().notifyChange(new ChangeArgs(), ChangeType.TYPE_FONT_STYLE_CHANGE);
                        break;
                    case "reader_lib_line_spacing_mode_changed":
                        readerClient.getController().notifyChange(new ChangeArgs(), ChangeType.TYPE_LINE_SPACING_MODE_CHANGE);
                        break;
                    case "reader_lib_action_text_size_changed":
                        readerClient.getController().notifyChange(new ChangeArgs(), ChangeType.TYPE_TEXT_SIZE_CHANGE);
                        break;
                    case "reader_lib_action_auto_page_state_changed":
                        // A missing extra defaults to 0, so it is handled as a stop.
                        int state = intent.getIntExtra("key_auto_page_state", 0);
                        Logger.info("接收到自动翻页状态的广播, targetState = %d", state);
                        switch (state) {
                            // 停止自动翻页
                            case 0:
                                // A stop fires both the stopped and paused hooks, then restores
                                // the turn mode saved in the config as the last page turn mode.
                                pager.b0();
                                onAutoPageStopped();
                                onAutoPagePaused();
                                // 恢复状态
                                readerClient.getReaderConfig().setPageTurnMode(readerClient.getReaderConfig().getLastPageTurnMode());
                                break;
                            // 开始自动翻页
                            case 1:
                                // Both branches set turn mode 5 and call onAutoPageStarted. They
                                // differ only in when Q() runs: at once, or 200 ms after the next
                                // rendered page.
                                if (readerClient.getReaderConfig().isAutoPageMode()) {
                                    readerClient.getReaderConfig().setPageTurnMode(5);
                                    pager.Q();
                                    // 跟进开始态
                                    onAutoPageStarted();
                                } else {
                                    readerClient.getReaderConfig().setPageTurnMode(5);
                                    onAutoPageStarted();
                                    // 收到下一次事件后注销监听, 再延迟开始自动翻页
                                    readerClient.getEventBus().register(new EventListener<PageRenderedEvent>() {
                                        @Override
                                        public void onEvent(@NonNull PageRenderedEvent event) {
                                            // Unregistering inside the first event makes this
                                            // listener fire only once per start broadcast.
                                            readerClient.getEventBus().unregister(this);
                                            // 延迟 200ms
                                            postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    pager.Q();
                                                }
                                            }, 200);
                                        }
                                    });
                                }
                                break;

                            // 暂停自动翻页
                            case 2:
                                pager.W();
                                break;
                        }
                        break;

                    case "reader_lib_action_auto_page_speed_changed":
                        // Defaults to gear 3 when the extra is missing; the gear is written to
                        // both the config and the pager so the two stay in step.
                        int currentGear = intent.getIntExtra("key_auto_page_speed_gear", 3);

                        readerClient.getReaderConfig().setAutoPageSpeedGear(currentGear);
                        pager.setSpeedGear(currentGear);

                        break;
                    case "reader_lib_action_page_turn_mode_changed":
                        int turnMode = readerClient.getReaderConfig().getPageTurnMode();
                        boolean isInAutoPageMode = readerClient.getReaderConfig().isAutoPageMode();
                        // needsRelayout is evaluated with the pager's old mode, before
                        // setPageTurnMode below replaces it.
                        boolean isInListenerMode = readerClient.getReaderConfig().needsRelayout(pager.getPageTurnMode());
                        if (!isInAutoPageMode && !isInListenerMode) {
                            // The pager always takes the config's mode; the controller is notified
                            // only when auto-page mode is on or the old mode needs a relayout.
                            pager.setPageTurnMode(turnMode);
                            return;
                        }
                        pager.setPageTurnMode(turnMode);
                        readerClient.getController().notifyChange(new ChangeArgs(), ChangeType.TYPE_PAGE_TURN_MODE_CHANGE);
                        break;
                }
            }
        };

    }

    /**
     * Empty hooks for subclasses, called from the auto-page broadcast branches; onAutoPagePaused
     * is called here only on a stop.
     */
    public void onAutoPageStarted() {

    }

    public void onAutoPageStopped() {

    }

    public void onAutoPagePaused() {

    }

    /**
     * Each call registers another pair of listeners on the client's event bus; this class never
     * unregisters them.
     */
    public void observeReaderClient(ApiClient readerClient) {
        // 监听阅读页变化
        readerClient.getEventBus().register(new EventListener<PageChangeEvent>() {
            @Override
            public void onEvent(@NonNull PageChangeEvent event) {
                PageData pageData = event.getPageData();

                // 跳过空页和 ExtraPageData 页面
                if (pageData == null || pageData instanceof ExtraPageData) {
                    return;
                }

                // 记录书籍上次阅读的页面
                ProgressInfo progressInfo = new ProgressInfo(pageData.getChapterId(), pageData.getPageIndex());
                readerClient.getProgressStore().save(progressInfo);
            }
        });

        // 监听章节变化
        readerClient.getEventBus().register(new EventListener<ChapterChangeEvent>() {
            @Override
            public void onEvent(@NonNull ChapterChangeEvent event) {
                String chapterId = event.getChapterId();
                int chapterIndex = event.getChapterIndex();

                // Events without a chapter id are ignored entirely: no progress is saved and the
                // controller gets no change.
                if (TextUtils.isEmpty(chapterId)) {
                    return;
                }


                // 记录书籍上次阅读的信息
                ProgressInfo progressInfo = new ProgressInfo(chapterId, chapterIndex);
                readerClient.getProgressStore().save(progressInfo);

                // An empty-content PageData carries only the chapter id, index and source, so the
                // controller can load the chapter with TYPE_CHAPTER_CHANGE.
                PageData chapterData = new PageData(
                        chapterIndex,
                        Collections.EMPTY_LIST
                );
                chapterData.setChapterId(chapterId);
                // 记录来源
                chapterData.putExtra("reader_lib_source", event.getSource());
                readerClient.getController().notifyChange(chapterData, ChangeType.TYPE_CHAPTER_CHANGE);
            }
        });
    }

    @Nullable
    public abstract Dialog createMenuDialog(@NonNull ClickEvent event);

    /**
     * Posts a ChapterChangeEvent that the chapter listener registered in observeReaderClient
     * handles, saving progress and notifying the controller.
     */
    public void sendChapterEvent(String chapterId, int chapterIndex, int direction) {
        String bookId = readerClient.getBookInfoProvider().getBookData().getBookId();
        ChapterChangeEvent event = new ChapterChangeEvent(bookId, chapterId, chapterIndex);
        event.setDirection(direction);
        readerClient.getEventBus().post(event);
    }

    /**
     * 注册广播
     */
    public void registerBroadcasts() {
        // registerLocalActions runs on every attach, but the receiver instance is created only
        // once.
        if (receiver == null) {
            receiver = createReceiver(getContext());
        }
        receiver.registerLocalActions(
                "reader_lib_theme_changed",
                "reader_lib_eye_protection_change",
                "reader_lib_action_page_turn_mode_changed",
                "reader_lib_action_text_size_changed",
                "reader_lib_line_spacing_mode_changed",
                "reader_lib_font_style_changed",
                "reader_lib_action_auto_page_state_changed",
                "reader_lib_action_auto_page_speed_changed"
        );
    }

    /**
     * 刷新当前页面
     */
    public void refreshCurrentChapter() {
        // Reloads the chapter from the saved progress by posting a chapter event with direction 1.
        ProgressInfo progressInfo = readerClient.getProgressStore().getProgress();
        sendChapterEvent(progressInfo.getChapterId(), progressInfo.getChapterIndex(), 1);
    }

    /**
     * 取消注册广播
     */
    public void unregisterBroadcasts() {
        if (receiver != null) receiver.unregister();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerBroadcasts();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterBroadcasts();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        handleFocusChange(hasWindowFocus);
    }

    /**
     * On gaining focus, a true i0() returns early, before g0() and Q() are checked. On losing
     * focus, W() is called only when f0() is true.
     */
    public void handleFocusChange(boolean hasWindowFocus) {
        // 如果获取到焦点，则还原当前翻页模式
        if (hasWindowFocus) {
            // 划线模式时，不恢复自动翻页
            if (pager.i0()) {
                Logger.info("划线状态，不恢复自动翻页");
                return;
            }

            if (pager.g0()) {
                Logger.info("页面获得焦点，恢复自动翻页");
                pager.Q();
            }
        } else {
            // 失去焦点
            if (pager.f0()) {
                Logger.info("页面失去焦点，暂停自动翻页");
                pager.W();
            }
        }
    }

    /**
     * 显示菜单
     */
    public void showMenu(ClickEvent event) {
        if (event == null) {
            // With no tap event, a synthetic one is built at the pager's pivot, which Android
            // places at the view's center unless it has been set.
            event = new ClickEvent(getPager());
            event.setPoint(new PointF(getPager().getPivotX(), getPager().getPivotY()));
        }

        Dialog dialog = createMenuDialog(event);

        // Subclasses may return null from createMenuDialog to suppress the menu.
        if (dialog != null) {
            Logger.operationInfo("显示菜单栏.");
            dialog.show();
        }
    }

    /**
     * 应用主题
     */
    public void applyTheme() {
        int theme = readerClient.getReaderConfig().getBackgroundColor();
        // 设置背景色
        pager.setBackgroundColor(theme);
        // 刷新控制器的主题状态
        readerClient.getController().refreshTheme();
        // 根据主题更新状态栏
        boolean isLightFont = readerClient.getReaderConfig().getTheme() != 5;
        WindowUtils2.setStatusBarLightMode(getActivity().getWindow(), isLightFont);
    }

    public Activity getActivity() {
        return WindowUtils2.findActivity(getContext());
    }

    public @NonNull FramePager getPager() {
        return pager;
    }

    public ApiClient getReaderClient() {
        return readerClient;
    }

    public void setReaderClient(ApiClient readerClient) {
        this.readerClient = readerClient;
    }

    /**
     * Makes this view the pager's gesture listener, so tap callbacks reach this class only after
     * this call, which happens inside init's callback.
     */
    public void attachPager(ApiClient readerClient) {
        pager.setPageTurnMode(readerClient.getReaderConfig().getPageTurnMode());
        pager.setController(readerClient.getController());
        pager.setPagerGestureListener(this);
    }

    /**
     * Listeners are registered first, so the chapter event posted by refreshCurrentChapter is
     * observed. The cutout height is stored in the config before attachPager and the chapter
     * reload, so the reload sees it.
     */
    public void init() {
        observeReaderClient(readerClient);
        applyTheme();
        onEyeProtectionChanged();
        getConcaveHeight().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer notchHeight) throws Exception {
                concaveHeight = notchHeight;
                readerClient.getReaderConfig().setConcaveHeight(concaveHeight);
                attachPager(readerClient);
                onConcaveHeightChanged(notchHeight);
                refreshCurrentChapter();
            }
        });
    }

    /**
     * Returns true when the controller intercepts the action; this class uses code 1 for middle, 2
     * for previous and 3 for next.
     */
    public boolean isActionBlocked(int action) {
        return readerClient.getController().interceptAction(action);
    }
}
