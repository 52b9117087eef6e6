/*
 * Drives long-press text selection on reader pages: it detects the long press, picks the first
 * lines by a SelectionRule, lets the user drag a start and an end handle, and keeps FallbackSpan
 * marks on TextLine spannables in step with those handles. Touch events reach trackTouch, which
 * schedules the long press, and handleTouchEvent, which starts and ends handle drags. A drag flows
 * through updateSelectionByPoint, moveHandleTo, normalizeHandles and rebuildSelection. Near page
 * edges a Handler or a ValueAnimator turns or scrolls pages. The int state, both handles and
 * markingInfo are shared by all these paths, and collectMarkedLines reports the visible marked
 * lines and their y range.
 */
package com.bytedance.sdk.djx.proguard2.marking;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.biz.proguard.display.LayoutUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.display.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;
import com.bytedance.sdk.djx.proguard2.event.EventListener;
import com.bytedance.sdk.djx.proguard2.model.ChapterContentEvent;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.PageTurnEvent;
import com.bytedance.sdk.djx.proguard2.model.TextBlock;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.djx.proguard2.page.PageController;
import com.bytedance.sdk.djx.proguard2.selection.MarkedSpan;
import com.bytedance.sdk.djx.proguard2.selection.SelectionRange;
import com.bytedance.sdk.djx.proguard2.selection.SelectionRule;
import com.bytedance.sdk.djx.proguard2.span.FallbackSpan;
import com.dragon.reader.lib.pager.FramePager;
import com.dragon.reader.lib.pager.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once a long press selects text, the helper registers itself as the page draw listener, so draw()
 * paints the handles on each page.
 */
public class MarkingHelper implements PageListener {

    /**
     * Delay before a held finger starts a selection. It is read once from the platform when the
     * class loads.
     */
    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /**
     * Extra hit margin around each handle: 15 dp converted to pixels. Doubled, it also sets the
     * edge band that triggers auto-scroll or a page turn.
     */
    private final int handleRadius;
    /**
     * Distance in pixels a finger may move before the gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * Sticky flag: once a gesture moves past touchSlop it stays true until the next ACTION_DOWN in
     * trackTouch clears it.
     */
    private boolean slopExceeded;

    /**
     * The start handle holds an inclusive character index. The end handle holds an exclusive one,
     * the line's end index plus one.
     */
    private SelectionHandle startHandle;
    private SelectionHandle endHandle;
    /**
     * Set by beginHandleDrag just before state becomes 2, and nulled by reset.
     */
    private SelectionHandle activeHandle; // 正在拖动的手柄

    private SelectionCallback selectionCallback;
    /**
     * Rule for the current selection, filled in selectAt and read for mode, allowScroll and
     * suppressed. reset does not clear it.
     */
    private SelectionRule selectionRule;

    private FramePager framePager;
    /**
     * Position of the last ACTION_DOWN, the origin for the slop test.
     */
    private PointF downPoint = new PointF();
    /**
     * Last point seen by trackTouch for any action; the long-press message selects at this point.
     */
    private PointF movePoint = new PointF();
    /**
     * Scratch rectangle shared by the hit tests in selectAt, beginHandleDrag,
     * updateSelectionByPoint and handleEdgeScroll. Each of them sets it before use.
     */
    private RectF tempRect = new RectF();
    /**
     * Passed to every SelectionHandle and FallbackSpan this class builds.
     */
    private Bounds listener;
    /**
     * Scratch rectangle for isPointInView.
     */
    private Rect visibleRect = new Rect();
    // 当前Pager区域内的Point
    private PointF currentPoint = new PointF();
    // 按压的位置，Pager内的Point
    private PointF pressPoint = new PointF();

    // 当前状态
    // 0 - 空闲
    // 1 - 长按选中，尚未松手
    // 2 - 拖动手柄
    // 3 - 已选中
    private int state = 0;
    /**
     * Holds the chapter id, handles, lines, selected lines, text and visible y range of the
     * current selection. reset empties it through clear().
     */
    private MarkingInfo markingInfo = new MarkingInfo();
    /**
     * When false, trackTouch ignores events, so no new long press can start.
     */
    private boolean markingEnabled = true;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * this helper. Message 1001 fires the long press; 1002 carries a Boolean direction for a
     * delayed page turn.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 长按后，开始划线
                case 1001:
                    // Uses the last tracked point, which may have drifted within the slop since
                    // the press.
                    startSelection(movePoint);
                    break;
                // 翻页
                case 1002:
                    // handleEdgeScroll puts true here when the finger held the bottom-right corner
                    // and false for the top-left corner.
                    boolean next = (boolean) msg.obj;
                    turnPage(next);
                    break;
                default:
            }
        }
    };

    /**
     * Infinite 0-to-1 animator used only as a per-frame tick for auto-scroll. It is created lazily
     * and dropped by stopAutoScroll.
     */
    private ValueAnimator scrollAnimator;
    /**
     * Guards startAutoScroll so that repeated edge moves do not restart the animator.
     */
    private boolean scrolling;
    /**
     * True from turnPage until the PageTurnEvent arrives or the finger lifts. While it is true,
     * handleEdgeScroll checks nothing.
     */
    private boolean pageTurning;
    /**
     * Set when the finger that made the long-press selection lifts, so handleTouchEvent consumes
     * that same ACTION_UP without further work.
     */
    private boolean released;

    /**
     * Only stores the pager and reads device metrics. The content listener, bounds listener and
     * callback are attached by separate calls.
     */
    public MarkingHelper(Context context, FramePager framePager) {
        this.framePager = framePager;

        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        handleRadius = WindowUtils2.dpToPx(context, 15f);
    }

    /**
     * Modes 4 and 5 are the ones where findPageAt tests three controller views, refreshPager
     * invalidates the pager, and edge handling auto-scrolls instead of turning pages.
     */
    private boolean isScrollMode() {
        return framePager.getPageTurnMode() == 4
                || framePager.getPageTurnMode() == 5;
    }

    /**
     * Redraws after any change to spans or handles. It does nothing when there is no controller.
     */
    private void refreshPager() {
        a_2 controller = framePager.getController();
        if (controller != null) {
            if (isScrollMode()) {
                framePager.invalidate();
            }
            // In every mode, each of the three controller views is passed to WindowUtils2.release.
            WindowUtils2.release(controller.d());
            WindowUtils2.release(controller.e());
            WindowUtils2.release(controller.f());
        }
    }

    /**
     * 是否正在划线
     *
     * @return true划线中
     */
    private boolean isSelecting() {
        // States 1 and 2 count as in progress; a finished selection (3) does not.
        return state == 2 || state == 1;
    }

    /**
     * 是否已经划线完成
     *
     * @return true已经划线成功
     */
    private boolean hasSelection() {
        return state == 3;
    }

    /**
     * Compares references, so after reset, when both fields are null, it returns true.
     */
    private boolean isStartHandleActive() {
        return activeHandle == startHandle;
    }

    /**
     * Fallback rule: mode 0 makes selectAt take the whole paragraph, and allowScroll lets the
     * handles be dragged.
     */
    private SelectionRule createDefaultRule() {
        SelectionRule rule = new SelectionRule();
        rule.allowScroll = true;
        rule.mode = 0;

        return rule;
    }

    /**
     * Update listeners are removed before end(), so the jump to the final value cannot run one
     * more tick. The animator is then discarded, and the next startAutoScroll builds a fresh one.
     */
    private void stopAutoScroll() {
        scrolling = false;
        if (scrollAnimator != null) {
            Logger.infoWithTag("MarkingHelper", "停止动画");
            scrollAnimator.removeAllUpdateListeners();
            scrollAnimator.end();
            scrollAnimator = null;
        }
        // Each auto-scroll tick stops the scroll while this flag is true, so it is cleared
        // together with the rest of the scroll state.
        pendingScroll = false;
    }

    /**
     * 校正划线的方向
     */
    private void normalizeHandles() {
        // Orders the handles by paragraph index, then by character index, so the start never comes
        // after the end. Example: a start at paragraph 3, char 10 and an end at paragraph 3, char
        // 4 are reversed, so the fields are swapped and markingInfo is pointed at the new pair.
        if (startHandle == null || endHandle == null) {
            return;
        }

        int startParagraphIndex = startHandle.getLine().getParagraphIndex();
        int endParagraphIndex = endHandle.getLine().getParagraphIndex();
        if (startParagraphIndex > endParagraphIndex || (startParagraphIndex == endParagraphIndex && startHandle.getCharIndex() > endHandle.getCharIndex())) {
            // 逆向了而已
            if (isStartHandleActive()) {
                startHandle = endHandle;
                endHandle = activeHandle = activeHandle;
            } else {
                endHandle = startHandle;
                startHandle = activeHandle = activeHandle;
            }

            markingInfo.startHandle = startHandle;
            markingInfo.endHandle = endHandle;
        }

        // 短一个字符，不能相交
        TextLine startLine = startHandle.getLine();
        // A start index past the line's last character is pulled back onto that character.
        // Example: on a line covering 40..59, a start at 60 becomes 59, and x is read from
        // charBounds[19].
        if (startHandle.getCharIndex() > startLine.getEndIndex()) {
            startHandle.setIndex(startLine.getEndIndex());
            float position = startLine.getCharBounds()[Math.max(0, startHandle.getCharIndex() - startLine.getStartIndex())];
            startHandle.setX(position);
        }

        TextLine endLine = endHandle.getLine();
        // An end index at or before the line's first character is pushed one past it, so the end
        // line keeps at least one character. Example: start index 40 and end 40 give 41, with x
        // from charBounds[1]. Empty lines are left alone.
        if (endHandle.getCharIndex() <= endLine.getStartIndex() && endLine.getText().length() > 0) {
            endHandle.setIndex(endLine.getStartIndex() + 1);
            float position = endLine.getCharBounds()[1];
            endHandle.setX(position);
        }
    }

    /**
     * 事件处理
     *
     * @param event 事件
     * @return true 事件被处理
     */
    public boolean handleTouchEvent(MotionEvent event) {
        // Every event is left to the pager until a long press has begun a selection. The return
        // value tells whether this helper consumed the event.
        if (state == 0) {
            return false;
        }

        a_2 controller = framePager.getController();
        if (controller == null) {
            return false;
        }

        // pressPoint keeps the raw point for auto-scroll ticks. In scroll modes, findPageAt shifts
        // currentPoint.y into the coordinates of the page view that was hit.
        pressPoint.set(event.getX(), event.getY());
        currentPoint.set(event.getX(), event.getY());
        PageData page = findPageAt(controller, currentPoint);
        if (page == null) {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only starts a drag when the selection is finished and the touch lands on a
                // handle.
                beginHandleDrag(currentPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Small jitter after touching a handle does not move it.
                if (isBeyondSlop(event)) {
                    // The selection stays within one chapter. Moves over a page of another chapter
                    // are logged and ignored.
                    if (TextUtils.equals(markingInfo.chapterId, page.getChapterId())) {
                        updateSelectionByPoint(page, currentPoint);

                        // 自动滚动
                        handleEdgeScroll(page, event.getX(), event.getY());
                    } else {
                        Logger.infoWithTag("MarkingHelper", "不支持跨段划线, page chapter id = %s, marking id = %s", page.getChapterId(), markingInfo.chapterId);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any lift or cancel ends edge auto-scroll.
                stopAutoScroll();

                // 长按选中后的松手已经处理过了
                if (released) {
                    // This depends on trackTouch having already seen this ACTION_UP, since that is
                    // where released is set for a long press ending in state 1.
                    return true;
                }
                // 拖动手柄结束
                if (state == 2) {
                    // A drag that ends on an unselectable page drops the whole selection.
                    if (!page.isSelectable()) {
                        reset();
                        return true;
                    }

                    state = 3;

                    // Before the callback is told about state 3, this recomputes the visible
                    // marked lines and y range from the spans rebuilt during the drag.
                    markingInfo.selectedLines = collectAllMarkedLines(markingInfo);
                    notifySelectionChanged(state);
                    return true;
                }
                break;
            default:
        }

        // In state 3, a touch that did not grab a handle returns false, so the pager still
        // receives taps and swipes.
        return isSelecting();
    }

    /**
     * Ignores the event; true for any state other than idle.
     */
    public boolean isMarking(MotionEvent event) {
        return state != 0;
    }

    /**
     * 重置
     */
    public void reset() {
        // Clears every trace of the selection: pending long-press and page-turn messages, the
        // FallbackSpans on the recorded lines, the handles and markingInfo. onReset is sent only
        // when a selection was active, so repeated resets notify once.
        Logger.infoWithTag("MarkingHelper", "重置划线状态");
        int prevState = state;
        stopAutoScroll();
        state = 0;
        activeHandle = null;
        startHandle = null;
        endHandle = null;
        handler.removeCallbacksAndMessages(null);
        for (TextLine textLine : markingInfo.lines) {
            removeSpans(textLine, FallbackSpan.class);
        }
        markingInfo.clear();

        if (selectionCallback != null && prevState != 0) {
            selectionCallback.onReset();
        }

        refreshPager();
    }

    /**
     * Resets the selection when a content event carries the selected chapter's id. The reset is
     * posted to the handler rather than run inside the event dispatch. Nothing is registered
     * unless the controller and its c() are non-null at call time.
     */
    public void observeContent(a_2 controller) {
        if (controller == null || controller.c() == null) {
            return;
        }

        controller.c().getEventBus().register(new EventListener<ChapterContentEvent>() {
            @Override
            public void onEvent(@NonNull ChapterContentEvent event) {
                if (isIdle() || !TextUtils.equals(markingInfo.chapterId, event.chapterId)) {
                    return;
                }

                Logger.infoWithTag("MarkingHelper", "章节内容缓存被移除，当前的划线也需要重置: %s", markingInfo.chapterId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                });
            }
        });
    }

    /**
     * Once either axis has moved more than touchSlop from downPoint, this returns true for the
     * rest of the gesture. Example: slop 8, down at (100,100), move to (105,109): dy is 9, so it
     * becomes true and stays true until the next ACTION_DOWN.
     */
    private boolean isBeyondSlop(MotionEvent event) {
        if (slopExceeded) {
            return true;
        }

        float x1 = downPoint.x;
        float y1 = downPoint.y;
        float x2 = event.getX();
        float y2 = event.getY();

        slopExceeded = Math.abs(x2 - x1) > touchSlop || Math.abs(y2 - y1) > touchSlop;
        return slopExceeded;
    }

    /**
     * Handles and spans built after this call receive the new value; ones already built keep the
     * value they were given.
     */
    public void setListener(Bounds listener) {
        this.listener = listener;
    }

    /**
     * Optional. When it is null, every business check passes and selectAt never asks for a rule.
     */
    public void setSelectionCallback(SelectionCallback callback) {
        selectionCallback = callback;
    }

    /**
     * Disabling also drops any pending long press or page turn, but leaves an existing selection
     * in place.
     */
    public void setMarkingEnabled(boolean enable) {
        Logger.infoWithTag("MarkingHelper", "setEnableMarking: %s", enable);
        markingEnabled = enable;
        if (!enable) {
            // 暂停所有的消息
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 跟踪手指Touch事件，保证精准定位一些事件
     *
     * @param event 手指Touch事件
     */
    public void trackTouch(MotionEvent event) {
        // Feeds every gesture into the long-press timer, even when handleTouchEvent ignores the
        // event. released is set in time only if this runs before handleTouchEvent for the same
        // ACTION_UP.
        if (!markingEnabled) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts with fresh slop and release flags.
                slopExceeded = false;
                released = false;
                downPoint.set(event.getX(), event.getY());
                // 长按开始一段划线
                if (isIdle()) {
                    handler.removeMessages(1001);
                    handler.sendEmptyMessageDelayed(1001, longPressTimeout);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pageTurning = false;
                // Lifting cancels a long press that has not fired and any delayed page turn.
                handler.removeCallbacksAndMessages(null);
                // A long press that selected text becomes a finished selection when the finger
                // lifts.
                if (state == 1) {
                    state = 3;
                    released = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving away before the timeout cancels the long press. In other states, moves
                // are left to handleTouchEvent.
                if (isIdle() && isBeyondSlop(event)) {
                    handler.removeMessages(1001);
                }
                break;
            default:
        }
        // Updated after the switch for every action, so the long-press message later selects where
        // the finger last was.
        movePoint.set(event.getX(), event.getY());
    }

    /**
     * Runs from the long-press message. In state 2 it drops to idle without touching handles or
     * spans. Otherwise the callback may veto selecting in the controller's l() page. On success
     * the helper becomes the page draw listener and the callback hears state 1.
     */
    private void startSelection(PointF point) {
        if (state == 2) {
            state = 0;
        } else {
            // 启动划段落模式
            a_2 controller = framePager.getController();
            if (controller == null || controller.c() == null) {
                return;
            }

            if (selectionCallback == null || selectionCallback.canSelectIn(controller.l())) {
                if (selectAt(point)) {
                    state = 1;
                    controller.c().getPageDrawHelper().setListener(this);
                    notifySelectionChanged(state);
                }
            } else {
                Logger.info("业务不允许划线");
            }
        }
    }

    public boolean isIdle() {
        return state == 0;
    }

    /**
     * Each animator frame moves the active handle to the finger's point on a neighbouring page and
     * scrolls the pager by 3 dp. The frame stops the scroll when the drag has ended, no page is
     * found, or the callback refuses the turn.
     */
    private void startAutoScroll(boolean down) {
        if (scrolling) {
            return;
        }

        scrolling = true;

        if (scrollAnimator == null) {
            // The 0..1 values are never read; only the update callbacks matter, and the INFINITE
            // repeat keeps them coming until stopAutoScroll ends it.
            scrollAnimator = ValueAnimator.ofFloat(0f, 1f);
            scrollAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        scrollAnimator.removeAllUpdateListeners();
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final PageController controller = (PageController) framePager.getController();
                // A tick works only while a handle is being dragged and no scroll is pending;
                // otherwise it ends the scroll.
                if (controller != null && controller.c() != null &&
                        state == 2 && !pendingScroll) {

                    // 通过邻近的页面更新当前推动状态
                    currentPoint.set(pressPoint);

                    // Starts from l() and e(). Moving down with e() at or above the top switches
                    // to n() and f(); moving up with e() at or below the top switches to m() and
                    // d().
                    PageData nextPage = controller.l();
                    View view = controller.e();
                    View pageView = view;
                    if (down) {
                        if (view.getTop() <= 0) {
                            // 下一页
                            nextPage = controller.n();
                            pageView = controller.f();
                        }
                    } else {
                        if (view.getTop() >= 0) {
                            // 上一页
                            nextPage = controller.m();
                            pageView = controller.d();
                        }
                    }
                    // Turns the raw press point into the chosen page view's coordinates. Example:
                    // pressPoint.y 1800 with a page view top of 1500 gives 300.
                    currentPoint.y -= pageView.getTop();

                    if (nextPage == null) {
                        stopAutoScroll();
                    } else if (selectionCallback == null || selectionCallback.canTurnPage(markingInfo, controller.l(), nextPage)) {
                        updateSelectionByPoint(nextPage, currentPoint);

                        // 每帧滚动3dp
                        int speed = WindowUtils2.dpToPx(framePager.getContext(), 3f);
                        framePager.s(down ? -speed : speed);
                    } else {
                        // 不允许翻页
                        stopAutoScroll();
                    }
                } else {
                    stopAutoScroll();
                }
            }
        });

        scrollAnimator.start();
    }

    /**
     * Requests a page turn after the finger has held a corner. The PageTurnEvent listener fires
     * once: it unregisters itself, clears pageTurning and, if the drag continues, moves the active
     * handle to the line LayoutUtil picks on the new page (the last one when down is true, the
     * first otherwise). Nothing happens if there is no target page or the callback refuses.
     */
    private void turnPage(boolean down) {
        final a_2 controller = framePager.getController();
        if (controller == null || controller.c() == null) {
            return;
        }

        final PageData current = controller.l();
        final PageData target = down ? controller.n() : controller.m();
        if (target == null) {
            return;
        }

        if (selectionCallback != null && !selectionCallback.canTurnPage(markingInfo, current, target)) {
            return;
        }

        // Set before the turn starts, so handleEdgeScroll stops queuing turns until the event
        // arrives or the finger lifts.
        pageTurning = true;
        controller.c().getEventBus().register(new EventListener<PageTurnEvent>() {
            @Override
            public void onEvent(@NonNull PageTurnEvent event) {
                pageTurning = false;
                controller.c().getEventBus().unregister(this);
                if (state != 2) {
                    Logger.infoWithTag("MarkingHelper", "不是拖动状态了，跨页后停止划线");
                    return;
                }

                PageData page = event.getPageData();
                if (page.isSelectable()) {
                    // moveHandleTo still uses currentPoint.x, so the handle lands at the finger's
                    // horizontal position on that line.
                    moveHandleTo(event.getPageData(), down ? LayoutUtil.findLastSpecialItem(page) : LayoutUtil.findFirstSpecialItem(page));
                }
            }
        });

        if (down) {
            framePager.E(true);
        } else {
            framePager.q(true);
        }
    }

    /**
     * Only a finished selection is dropped. One still being made or dragged is left alone, and
     * false is returned.
     */
    public boolean cancelSelection() {
        if (state == 3) {
            reset();
            return true;
        }

        return false;
    }

    /**
     * 通过点进行选中
     *
     * @param point 长按的位置
     * @return true 选中成功
     */
    private boolean selectAt(PointF point) {
        // Builds the first selection from the long-pressed line: the mode's collector applies the
        // spans, handles are placed at the ends, and markingInfo is filled. It returns false
        // without changing state when there is no controller or page, the line type is excluded,
        // mode 2 has no range, or no marked line is visible.
        a_2 controller = framePager.getController();
        if (controller == null) {
            return false;
        }


        PageData page = findPageAt(controller, point);
        if (page == null) {
            return false;
        }

        // 找到当前点下的位置信息
        for (PageDecoration pageDecoration : page.getDecorations()) {

            RectF bounds = pageDecoration.getBounds();
            // Each line's hit box grows by its top and bottom padding, so touches in the line
            // spacing still count.
            tempRect.set(bounds.left, bounds.top - pageDecoration.getTopPadding(), bounds.right, bounds.bottom + pageDecoration.getBottomPadding());

            if (tempRect.contains(point.x, point.y) && pageDecoration instanceof TextLine) {
                if (((TextLine) pageDecoration).getType() == 1) {
                    // 该类型的行不允许选中
                    return false;
                }

                if (selectionCallback != null) {
                    float[] charBounds = ((TextLine) pageDecoration).getCharBounds();
                    int charIndex = ((TextLine) pageDecoration).getStartIndex();
                    // Finds the character whose bounds contain x. Example: start index 40,
                    // charBounds {0, 20, 40, 60} and x 45 give i = 2 and charIndex 42. An x
                    // outside all bounds keeps the line's start index.
                    for (int i = 0; i < charBounds.length - 1; i++) {
                        if (point.x >= charBounds[i] && point.x <= charBounds[i + 1]) {
                            charIndex += i;
                            break;
                        }
                    }

                    // The range covers one character, from charIndex to charIndex + 1 on the same
                    // line.
                    SelectionRange range = new SelectionRange(((TextLine) pageDecoration).getType(), ((TextLine) pageDecoration).getLineIndex(), charIndex, ((TextLine) pageDecoration).getLineIndex(), charIndex + 1);
                    Logger.info("用户长按的位置：%s", range.toString());
                    selectionRule = selectionCallback.resolveRule((TextLine) pageDecoration, range);
                }

                // A null rule from the callback, or no callback and no earlier rule, falls back to
                // the default. Without a callback, a rule left from an earlier selection is
                // reused.
                if (selectionRule == null) {
                    selectionRule = createDefaultRule();
                }
                markingInfo.pressPosition = ((TextLine) pageDecoration).positionAt(point.x);

                // 按规则选中文本
                List<TextLine> lines;
                // Mode 1 takes only the pressed line, mode 2 takes the callback's range, and any
                // other value takes the whole paragraph.
                if (selectionRule.mode == 1) {
                    lines = selectLine((TextLine) pageDecoration);
                } else if (selectionRule.mode == 2) {
                    if(selectionRule.range == null) {
                        return false;
                    }

                    lines = collectLinesInRange(page, selectionRule.range);
                } else {
                    lines = collectSelectedLines(page, (TextLine) pageDecoration);
                }

                // 没有选中元素
                if (lines.isEmpty()) {
                    return false;
                }

                TextLine startLine = lines.get(0);
                // In mode 2, collectLinesInRange has already built both handles at the range ends,
                // so only the other modes place them here.
                if (selectionRule.mode != 2) {
                    startHandle = new SelectionHandle(framePager.getContext(), listener, startLine, startLine.getStartIndex(), startLine.getCharBounds()[0], startLine.getBounds().top, startLine.getLineHeight());
                }

                TextLine endLine = lines.get(lines.size() - 1);
                if (selectionRule.mode != 2) {
                    // The end handle's x is capped at the line's right edge.
                    float position = Math.min(endLine.getCharBounds()[endLine.getCharBounds().length - 1], endLine.getBounds().right);
                    endHandle = new SelectionHandle(framePager.getContext(), listener, endLine, endLine.getEndIndex() + 1, position, endLine.getBounds().top, endLine.getLineHeight());
                }
                markingInfo.chapterId = page.getChapterId();
                markingInfo.startHandle = startHandle;
                markingInfo.endHandle = endHandle;
                // Keeps only lines that carry the span and are on screen now. A selection lying
                // wholly off screen yields an empty list, and selectAt fails.
                List<TextLine> marked = collectAllMarkedLines(markingInfo);
                if (marked.isEmpty()) {
                    return false;
                }

                markingInfo.selectedLines = marked;
                // 重新校对起始位置为段落的位置
                TextLine firstLine = marked.get(0);
                // When the paragraph's first line is on an earlier page, the first visible marked
                // line of the same paragraph starts later, so the start handle moves onto it.
                if (firstLine != null && firstLine.getParagraphIndex() == startLine.getParagraphIndex()) {
                    if (firstLine.getStartIndex() > startLine.getEndIndex()) {
                        Logger.infoWithTag("MarkingHelper", "选中段落，向前跨页");
                        startHandle.moveToLine(firstLine);
                        startHandle.setPosition(firstLine.getCharBounds()[0], firstLine.getBounds().top);
                    }
                }

                TextLine lastLine = marked.get(marked.size() - 1);
                // Likewise, when the paragraph continues past the screen, the end handle moves
                // onto the last visible marked line.
                if (lastLine != null && lastLine.getParagraphIndex() == endLine.getParagraphIndex()) {
                    if (lastLine.getEndIndex() < endLine.getStartIndex()) {
                        Logger.infoWithTag("MarkingHelper", "选中段落，向后跨页");
                        endHandle.moveToLine(lastLine);
                        endHandle.setPosition(lastLine.getCharBounds()[lastLine.getCharBounds().length - 1], lastLine.getBounds().top);
                    }
                }

                refreshPager();

                return true;
            }
        }
        return false;
    }

    /**
     * Page draw hook. While a selection exists and the rule does not suppress it, both handles are
     * drawn on each page, with drawHandle told which one is the start.
     */
    @Override
    public void draw(Canvas canvas, PageContentView contentView, PageData page, Paint paint) {
        if (isIdle()) {
            return;
        }

        if (startHandle == null || endHandle == null) {
            return;
        }

        if (selectionRule != null && selectionRule.suppressed) {
            return;
        }

        // 绘制手柄位置
        startHandle.drawHandle(page, canvas, paint, true);
        endHandle.drawHandle(page, canvas, paint, false);
    }

    /**
     * 直接将手柄移动到一个位置
     *
     * @param page 移动到的页面
     * @param line 移动到的行
     */
    private void moveHandleTo(PageData page, TextLine line) {
        // Moves the active handle to the finger's x on the given line, then reorders the handles
        // and rebuilds spans and text. A position equal to the other handle's is refused, so the
        // selection never becomes empty. A refused move, a null line or a missing handle returns
        // without refreshing.
        if (startHandle == null || endHandle == null || activeHandle == null) {
            return;
        }

        if (line == null) {
            return;
        }

        TextPosition position = line.positionAt(currentPoint.x);
        if (position != null) {
            if (isStartHandleActive()) {
                // 不允许指针所在的位置和另一个handle的位置挤在一起
                if (position.lineIndex == endHandle.getLineIndex() && position.charIndex == endHandle.getCharIndex()) {
                    Logger.debug("指针不能选中同一个位置");
                    return;
                }
            } else {
                if (position.lineIndex == startHandle.getLineIndex() && position.charIndex == startHandle.getCharIndex()) {
                    Logger.debug("指针不能选中同一个位置");
                    return;
                }
            }

            // 合法的位置，才移动
            activeHandle.setLine(line);
            activeHandle.setPosition(position.x, position.y);
            activeHandle.setIndex(position.charIndex);

            // rebuildSelection walks the chapter from the start handle's line to the end handle's
            // line, so the handles must be ordered first.
            normalizeHandles();
            rebuildSelection(page.getChapterId());
        }

        refreshPager();
    }

    /**
     * Variant of draw that passes pageViewTop to the handles. It skips the idle check and stops
     * only for missing handles or suppression.
     */
    public void drawSelection(Canvas canvas, PageData page, Paint paint, int pageViewTop) {
        if (startHandle == null || endHandle == null) {
            return;
        }

        if (selectionRule != null && selectionRule.suppressed) {
            return;
        }

        // 绘制手柄位置
        startHandle.drawHandle(page, canvas, paint, true, pageViewTop);
        endHandle.drawHandle(page, canvas, paint, false, pageViewTop);
    }

    /**
     * 按下时判断是否按在手柄上，按在手柄上则开始拖动
     *
     * @param point 按下的位置
     */
    private void beginHandleDrag(PointF point) {
        // Turns a touch on a handle into a drag (state 2). The start handle is tested first, so
        // where the two boxes overlap, the start handle wins.
        if (state != 3) {
            return;
        }

        if (startHandle == null || endHandle == null) {
            return;
        }

        // With a callback present, a rule that forbids scrolling keeps the handles fixed.
        if (selectionCallback != null && !selectionRule.allowScroll) {
            Logger.infoWithTag("MarkingHelper", "业务禁止滑动");
            return;
        }

        // The hit box spans x ± handleRadius and runs from handleRadius above y to below the
        // handle knob. Example: handleRadius 45, handle at (200, 300), line height 60, radius 10:
        // x 155..245, y 255..425.
        tempRect.set(startHandle.getX() - handleRadius, startHandle.getY() - handleRadius, startHandle.getX() + handleRadius, startHandle.getY() + startHandle.getLineHeight() + startHandle.getRadius() * 2 + handleRadius);
        if (tempRect.contains(point.x, point.y)) {
            Logger.infoWithTag("MarkingHelper", "拖动起始点");
            activeHandle = startHandle;
            state = 2;
        } else {
            tempRect.set(endHandle.getX() - handleRadius, endHandle.getY() - handleRadius, endHandle.getX() + handleRadius, endHandle.getY() + endHandle.getLineHeight() + startHandle.getRadius() * 2 + handleRadius);
            if (tempRect.contains(point.x, point.y)) {
                Logger.infoWithTag("MarkingHelper", "拖动结束点");
                activeHandle = endHandle;
                state = 2;
            }
        }

        if (state == 2) {
            // 手柄回到原本所在的行
            if (startHandle.getLine() != startHandle.getOriginLine()) {
                startHandle.setLine(startHandle.getOriginLine());
                startHandle.setIndex(startHandle.getOriginLine().getStartIndex());
            }

            if (endHandle.getLine() != endHandle.getOriginLine()) {
                endHandle.setLine(endHandle.getOriginLine());
                endHandle.setIndex(endHandle.getOriginLine().getEndIndex() + 1);
            }

            if (selectionCallback != null) {
                selectionCallback.onHandleMoved(activeHandle);
            }
        }
    }

    /**
     * selectionMode is the state value: 1 after a long press, 3 when a drag ends.
     */
    private void notifySelectionChanged(int selectionMode) {
        Logger.infoWithTag("MarkingHelper", "当前选中信息为: %s, selectionMode = %d.", markingInfo, selectionMode);
        if (selectionCallback != null) {
            selectionCallback.onSelectionChanged(markingInfo, selectionMode);
        }
    }

    /**
     * Auto-scroll ticks stop the scroll while this is true; stopAutoScroll clears it.
     */
    private boolean pendingScroll = false;

    /**
     * Starts auto-scroll unless the callback refuses moving from the l() page to targetPage. In
     * that case any running scroll stops.
     */
    private void extendSelectionToPage(PageData targetPage, boolean down) {
        a_2 controller = framePager.getController();
        if (controller == null || controller.c() == null) {
            return;
        }

        if (selectionCallback != null && !selectionCallback.canTurnPage(markingInfo, controller.l(), targetPage)) {
            stopAutoScroll();
            return;
        }

        // 开始自动滚动
        startAutoScroll(down);
    }

    /**
     * Used by mode 2. It marks the callback's range in this page's paragraph text blocks, builds
     * handles where the range starts and ends, and fills markingInfo lines and text. Blocks of
     * another type, with no line index, or before the start line are skipped, and the walk stops
     * at the first block past the end line.
     */
    private List<TextLine> collectLinesInRange(PageData page, SelectionRange range) {
        if (page == null || range == null) {
            return Collections.emptyList();
        }

        List<PageDecoration> decorations = page.getDecorations();

        StringBuilder builder = new StringBuilder();
        List<TextLine> markingLines = new ArrayList<>();
        // endIndex is inclusive: the span stops one past it, and the end handle sits at endIndex +
        // 1.
        int segmentStart = range.startIndex;
        int startLine = range.startLine;
        int segmentEnd = range.endIndex;
        int endLine = range.endLine;
        for (PageDecoration decoration : decorations) {
            if (!(decoration instanceof TextBlock)) {
                continue;
            }

            TextBlock textBlock = (TextBlock) decoration;
            if (textBlock.getType() != 2) {
                // 不考虑非段落文本
                continue;
            }

            int lineIndex = textBlock.getLineIndex();
            if(lineIndex == -1) {
                continue;
            }

            if(lineIndex > endLine) {
                // 行都超过了, 可以立即停止
                break;
            }

            int end = textBlock.getEndIndex();
            int start = textBlock.getStartIndex();
            // Single-line range. Example: a block covering chars 10..29 with range 15..20 gives
            // beginAt 5 and stopAt 11, so span and text cover chars 15..20, with the start handle
            // at 15 and the end at 21. A block starting after segmentStart keeps beginAt 0 and
            // gets no start handle.
            if (startLine == endLine) {
                if (textBlock.getLineIndex() == range.startLine) {
                    if (segmentStart > end || start > segmentEnd) {
                        continue;
                    }

                    // 找到起始位置
                    int beginAt = 0;
                    int stopAt;
                    if (segmentStart >= start && segmentStart <= end) {
                        beginAt = segmentStart - start;
                        startHandle = new SelectionHandle(framePager.getContext(), listener, textBlock, segmentStart, textBlock.getCharBounds()[beginAt], textBlock.getBounds().top, textBlock.getLineHeight());
                    }

                    stopAt = end - start + 1;
                    if (segmentEnd <= end) {
                        stopAt = segmentEnd - start + 1;
                        endHandle = new SelectionHandle(framePager.getContext(), listener, textBlock, segmentEnd + 1, textBlock.getCharBounds()[stopAt], textBlock.getBounds().top, textBlock.getLineHeight());
                    }

                    applySpan(textBlock, beginAt, stopAt);
                    builder.append(textBlock.getText().toString().substring(beginAt, stopAt));

                    markingLines.add(textBlock);
                } else {
                    continue;
                }
            } else if (startLine < endLine) {
                // First line of a multi-line range. The block is marked from segmentStart to its
                // end, or in full if the range began in an earlier block of that line.
                if (startLine == lineIndex) {
                    if (segmentStart > end) {
                        continue;
                    }

                    if (segmentStart >= start && segmentStart <= end) {
                        int stopAt = end - start + 1;
                        int beginAt = segmentStart - start;

                        startHandle = new SelectionHandle(framePager.getContext(), listener, textBlock, segmentStart, textBlock.getCharBounds()[beginAt], textBlock.getBounds().top, textBlock.getLineHeight());
                        applySpan(textBlock, beginAt, stopAt);

                        builder.append(textBlock.getText().toString().substring(beginAt, stopAt));
                        markingLines.add(textBlock);
                    } else if (segmentStart < start) {
                        applySpan(textBlock, 0, end - start + 1);
                        builder.append(textBlock.getText().toString());
                        markingLines.add(textBlock);
                    }
                } else if (endLine == lineIndex) {
                    // Last line of the range. A block starting past segmentEnd ends the walk.
                    // Otherwise the block is marked up to segmentEnd if it holds it, or in full,
                    // and only the block holding segmentEnd gets the end handle.
                    if (start > segmentEnd) {
                        break;
                    }

                    // 从0开始
                    if (segmentEnd <= end) {
                        int stopAt = segmentEnd - start + 1;
                        applySpan(textBlock, 0, stopAt);
                        builder.append(textBlock.getText().toString().substring(0, stopAt));

                        endHandle = new SelectionHandle(framePager.getContext(), listener, textBlock, segmentEnd + 1, textBlock.getCharBounds()[stopAt], textBlock.getBounds().top, textBlock.getLineHeight());
                    } else {
                        int stopAt = end - start + 1;
                        applySpan(textBlock, 0, stopAt);
                        builder.append(textBlock.getText().toString().substring(0, stopAt));
                    }
                    markingLines.add(textBlock);
                } else if (lineIndex > startLine) {
                    // 满的行
                    int stopAt = end - start + 1;
                    applySpan(textBlock, 0, stopAt);
                    builder.append(textBlock.getText().toString().substring(0, stopAt));
                    markingLines.add(textBlock);
                }
            }
        }

        // markingInfo lines and text are replaced only after the walk; the spans were applied
        // along the way.
        markingInfo.lines = markingLines;
        markingInfo.text = builder.toString();

        return markingLines;
    }

    /**
     * Hit-tests against the view's global visible rectangle. On a hit it shifts point.y by the
     * view's top, changing the caller's point; on a miss the point is left alone.
     */
    private boolean isPointInView(View view, PointF point) {
        view.getGlobalVisibleRect(visibleRect);
        if (visibleRect.contains((int) point.x, (int) point.y)) {
            point.y -= view.getTop();
            return true;
        }

        return false;
    }

    /**
     * In the scroll modes it checks e(), then f(), then d(), and returns the page paired with the
     * first view hit; that call also converts point.y. In other modes it returns the l() page and
     * leaves the point unchanged.
     */
    private PageData findPageAt(a_2 controller, PointF point) {
        if (isScrollMode()) {
            if (isPointInView(controller.e(), point)) {
                return controller.l();
            } else if (isPointInView(controller.f(), point)) {
                return controller.n();
            } else if (isPointInView(controller.d(), point)) {
                return controller.m();
            } else {
                return null;
            }
        } else {
            return controller.l();
        }
    }

    /**
     * 选中文本行所在的整个段落
     *
     * @param page 页面
     * @param line 选中的文本行
     */
    public List<TextLine> collectSelectedLines(PageData page, TextLine line) {
        // Marks the given line and every other TextLine of the chapter with the same paragraph
        // index, keeping chapter order in both the list and the copied text. Both scans run to the
        // ends of the chapter list. Without a controller or chapter line list, only the given line
        // is returned and markingInfo is not updated.
        StringBuilder builder = new StringBuilder();
        List<TextLine> markingLines = new ArrayList<>();
        applySpan(line, 0, line.getText().length());
        markingLines.add(line);
        builder.append(line.getText());

        PageController controller = (PageController) framePager.getController();
        if (controller == null) {
            return markingLines;
        }

        // 选择一个段落的文本
        List<PageDecoration> lines = controller.getChapterLines(page.getChapterId());
        if (lines == null) {
            Logger.error("line list is null, chapterId is %s", page.getChapterId());
            return markingLines;
        }

        // 增加前面段
        int pos = lines.indexOf(line);
        int targetParagraphIndex = line.getParagraphIndex();
        for (int i = pos - 1; i >= 0; i--) {
            PageDecoration pageLine = lines.get(i);
            if (pageLine instanceof TextLine) {
                TextLine textLine = (TextLine) pageLine;
                if (textLine.getParagraphIndex() == targetParagraphIndex) {
                    applySpan(textLine, 0, textLine.getText().length());
                    markingLines.add(0, textLine);
                    builder.insert(0, textLine.getText());
                }
            }
        }

        // 增加后面段
        for (int i = pos + 1; i < lines.size(); i++) {
            PageDecoration pageLine = lines.get(i);
            if (pageLine instanceof TextLine) {
                TextLine textLine = (TextLine) pageLine;
                if (textLine.getParagraphIndex() == targetParagraphIndex) {
                    applySpan(textLine, 0, textLine.getText().length());
                    markingLines.add(textLine);
                    builder.append(textLine.getText());
                }
            }
        }

        markingInfo.lines = markingLines;
        markingInfo.text = builder.toString();

        Logger.info("选中段落: %d, 总共%d行.", targetParagraphIndex, markingLines.size());
        return markingLines;
    }

    /**
     * Marks only the given line and makes it the whole selection.
     */
    public List<TextLine> selectLine(TextLine line) {
        List<TextLine> markingLines = new ArrayList<>();
        applySpan(line, 0, line.getText().length());
        markingLines.add(line);

        markingInfo.lines = markingLines;
        markingInfo.text = line.getText().toString();

        return markingLines;
    }

    /**
     * Recomputes spans and copied text from the two handle positions over the chapter's line list.
     * Old spans are stripped first, so if the controller or the line list is missing, the lines
     * lose their marks while markingInfo keeps the old lines and text.
     */
    private void rebuildSelection(String chapterId) {
        // 清除之前的属性
        for (TextLine textLine : markingInfo.lines) {
            removeSpans(textLine, FallbackSpan.class);
        }

        List<TextLine> markingLines = new ArrayList<>();
        PageController controller = (PageController) framePager.getController();
        if (controller == null) {
            return;
        }

        // 本章的所有行
        List<PageDecoration> lines = controller.getChapterLines(chapterId);
        if (lines == null) {
            Logger.error("line list is null, chapterId is %s", chapterId);
            return;
        }

        TextLine startLine = startHandle.getLine();
        TextLine endLine = endHandle.getLine();
        int startLineIndex = lines.indexOf(startLine);
        int endLineIndex = lines.indexOf(endLine);
        StringBuilder builder = new StringBuilder();
        if (startLineIndex == endLineIndex) {
            // Offsets are relative to the line, and the end offset is exclusive. Example: a line
            // starting at 40 with the start handle at 45 and the end handle at 52 gives span [5,
            // 12), seven characters.
            int start = startHandle.getCharIndex() - startLine.getStartIndex();
            int end = endHandle.getCharIndex() - endLine.getStartIndex();
            applySpan(startLine, start, end);
            markingLines.add(startLine);

            appendText(builder, startLine.getText(), start, end);
        } else {
            int start = startHandle.getCharIndex() - startLine.getStartIndex();
            int end = startLine.getText().length();
            applySpan(startLine, start, end);
            markingLines.add(startLine);

            appendText(builder, startLine.getText(), start, end);
            // 之间可能有多个段
            for (int i = startLineIndex + 1; i < endLineIndex; i++) {
                PageDecoration decoration = lines.get(i);
                if (decoration instanceof TextLine) {
                    TextLine textLine = (TextLine) decoration;
                    markingLines.add(textLine);

                    applySpan(textLine, 0, textLine.getText().length());
                    // A newline is added to the copied text before any later line whose start
                    // index is 0. The start line never gets one.
                    if (textLine.getStartIndex() == 0) {
                        builder.append("\n");
                    }
                    builder.append(textLine.getText());
                }
            }
            markingLines.add(endLine);
            // The end line is marked from its first character up to the end handle.
            end = endHandle.getCharIndex() - endLine.getStartIndex();
            applySpan(endLine, 0, end);
            if (endLine.getStartIndex() == 0) {
                builder.append("\n");
            }
            appendText(builder, endLine.getText(), 0, end);
        }

        markingInfo.lines = markingLines;
        markingInfo.text = builder.toString();
    }

    /**
     * Appends only a valid, non-empty [start, end) slice. Otherwise it logs a warning and appends
     * nothing.
     */
    private void appendText(StringBuilder builder, CharSequence text, int start, int end) {
        if (start >= 0 && end <= text.length() && start < end) {
            builder.append(text.subSequence(start, end));
        } else {
            Logger.warnWithTag("MarkingHelper", "invalid text(%d, %d): %s", start, end, text);
        }

    }

    /**
     * Uses the same range check as appendText. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
     * growing when text is inserted at its edges.
     */
    private void applySpan(TextLine line, int start, int end) {
        if (start >= 0 && end <= line.getText().length() && start < end) {
            line.getSpannable().setSpan(new FallbackSpan(framePager.getContext(), listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            Logger.warnWithTag("MarkingHelper", "invalid span(%d, %d): %s", start, end, line.getText().toString());
        }
    }

    /**
     * Acts only when the line's text is a Spannable, and then removes every span of the given
     * class over the full text.
     */
    public static <T> void removeSpans(TextLine line, Class<T> clazz) {
        CharSequence sequence = line.getText();
        if (sequence instanceof Spannable) {
            Spannable spannable = (Spannable) sequence;
            Object[] spans = spannable.getSpans(0, sequence.length(), clazz);
            for (Object span : spans) {
                spannable.removeSpan(span);
            }
        }
    }

    /**
     * 更新用户长按后的位置
     *
     * @param page  所在的页面
     * @param point 手指的位置
     */
    private void updateSelectionByPoint(PageData page, PointF point) {
        // Finds the text line under the finger and moves the active handle there. A move in state
        // 3 that is not a handle drag cancels the selection.
        if (!isSelecting()) {
            if (hasSelection()) {
                Logger.infoWithTag("MarkingHelper", "没有拖动指针，取消划线模式");
                reset();
            }
            return;
        }

        a_2 controller = framePager.getController();
        if (activeHandle == null || controller == null || controller.c() == null) {
            return;
        }

        // 找到当前点下的位置信息
        boolean first = true;
        TextLine target = null;

        for (int i = 0; i < page.getDecorations().size(); i++) {
            PageDecoration pageDecoration = page.getDecorations().get(i);
            if (pageDecoration instanceof TextLine) {

                // Among TextBlocks only type 2 counts; other TextLines are all considered.
                if (pageDecoration instanceof TextBlock && ((TextBlock) pageDecoration).getType() != 2) {
                    // 这里只处理文本段落
                    continue;
                }

                TextLine line = (TextLine) pageDecoration;
                // A point above the first qualifying line snaps to that line.
                if (first) {
                    if (point.y < line.getBounds().top) {
                        // 高于第一行，选择第一行
                        target = line;
                        break;
                    } else {
                        first = false;
                    }
                }

                // A point below the page snaps to the last line only when the page's final
                // decoration is itself a qualifying line.
                if (i == page.getDecorations().size() - 1) {
                    if (point.y > line.getBounds().bottom) {
                        // 向下的情况，就选择了最下面的一行
                        target = line;
                        break;
                    }
                }

                RectF bounds = pageDecoration.getBounds();
                // 横向扩展到整个宽度
                tempRect.set(0, bounds.top - pageDecoration.getTopPadding(), framePager.getWidth(), bounds.bottom + pageDecoration.getBottomPadding());
                if (tempRect.contains(point.x, point.y)) {
                    target = line;
                    break;
                }
            }
        }

        // target stays null when no line matched, and moveHandleTo then returns with nothing
        // changed.
        moveHandleTo(page, target);
    }

    /**
     * Checks whether the finger is within 2 * handleRadius of the page rectangle's edges. Scroll
     * modes start or stop continuous auto-scroll; other modes queue a page turn after 1000 ms at
     * the bottom-right or top-left corner. Nothing is checked while pageTurning is set.
     */
    private void handleEdgeScroll(@NonNull PageData page, float x, float y) {
        if (pageTurning) {
            return;
        }

        a_2 controller = framePager.getController();
        if (controller == null || controller.c() == null) {
            return;
        }
        Rect pageRect = controller.c().getRectProvider().getRect();
        tempRect.set(pageRect);

        // 设置较为极限的区域
        tempRect.inset(handleRadius * 2, handleRadius * 2);
        if (isScrollMode()) {
            if (y >= tempRect.bottom) {
                extendSelectionToPage(page, true);
            } else if (y <= tempRect.top) {
                extendSelectionToPage(page, false);
            } else {
                stopAutoScroll();
            }
        } else {
            // 翻页模式
            if (x >= tempRect.right && y >= tempRect.bottom) {
                // The hasMessages check stops each move from restarting the timer, so the turn
                // fires one second after the finger first reached the corner, provided it stays
                // there.
                if (!handler.hasMessages(1002)) {
                    Message message = Message.obtain();
                    message.what = 1002;
                    message.obj = true;
                    handler.sendMessageDelayed(message, 1000);
                }
            } else if (x <= tempRect.left && y <= tempRect.top) {
                if (!handler.hasMessages(1002)) {
                    Message message = Message.obtain();
                    message.what = 1002;
                    message.obj = false;
                    handler.sendMessageDelayed(message, 1000);
                }
            } else {
                // Leaving the corners cancels a queued turn.
                if (handler.hasMessages(1002)) {
                    handler.removeMessages(1002);
                }
            }
        }
    }

    /**
     * Returns the visible lines carrying a span of markedClass, and stores their y span in
     * markingInfo.rangeTop and rangeBottom in e() coordinates, with -1 meaning not found. In
     * non-scroll modes, or when e() sits at top 0, only the l() page is checked. Null or empty
     * input returns an empty list and leaves the range untouched.
     */
    public List<TextLine> collectMarkedLines(MarkingInfo markingInfo, Class<? extends MarkedSpan> markedClass) {
        List<TextLine> lines = new ArrayList<>();
        if (markingInfo == null || markingInfo.lines == null || markingInfo.lines.isEmpty()) {
            return lines;
        }

        a_2 controller = framePager.getController();
        if (controller == null) {
            return lines;
        }
        markingInfo.rangeTop = -1;
        markingInfo.rangeBottom = -1;

        View view = controller.e();
        int pageTop = view.getTop();
        if (isScrollMode() && pageTop != 0) {
            // offset is how far e() is shifted from the top.
            int offset = Math.abs(pageTop);
            if (pageTop < 0) {
                // 当前页
                PageData currentPage = controller.l();
                for (PageDecoration decoration : currentPage.getDecorations()) {
                    // With e() shifted up, current-page lines whose bottom is at or below offset
                    // are still visible, and their y is shifted by -offset.
                    if (decoration.getBounds().bottom >= offset && isMarkedLine(decoration, markedClass)) {
                        lines.add((TextLine) decoration);
                    }
                }

                if (!lines.isEmpty()) {
                    markingInfo.rangeTop = lines.get(0).getBounds().top - offset;
                    markingInfo.rangeBottom = lines.get(lines.size() - 1).getBounds().bottom - offset;
                }

                // 下一页
                PageData nextPage = controller.n();
                if (nextPage != null) {
                    for (PageDecoration decoration : nextPage.getDecorations()) {
                        // Lines of n() within its top offset pixels are added, and rangeBottom is
                        // recomputed from them. Example: height 2000 and top -500 give offset 500;
                        // a line with bottom 360 gives rangeBottom 360 + 1500 = 1860.
                        if (decoration.getBounds().top <= offset && isMarkedLine(decoration, markedClass)) {
                            lines.add((TextLine) decoration);
                            markingInfo.rangeBottom = -1;
                        }
                    }

                    if (!lines.isEmpty()) {
                        if (markingInfo.rangeTop == -1) {
                            // rangeTop is taken from n() only when no current-page line was found.
                            markingInfo.rangeTop = lines.get(0).getBounds().top + (view.getHeight() - offset);
                        }
                        if (markingInfo.rangeBottom == -1) {
                            markingInfo.rangeBottom = lines.get(lines.size() - 1).getBounds().bottom + (view.getHeight() - offset);
                        }
                    }
                }
            } else {
                // 上一页
                PageData preview = controller.m();
                if (preview != null) {
                    for (PageDecoration decoration : preview.getDecorations()) {
                        // With e() shifted down, lines of m() in its last offset pixels are
                        // visible and are shifted up by height - offset.
                        if (decoration.getBounds().bottom >= (view.getHeight() - offset) && isMarkedLine(decoration, markedClass)) {
                            lines.add((TextLine) decoration);
                        }
                    }
                }

                if (!lines.isEmpty()) {
                    markingInfo.rangeTop = lines.get(0).getBounds().top - (view.getHeight() - offset);
                    markingInfo.rangeBottom = lines.get(lines.size() - 1).getBounds().bottom - (view.getHeight() - offset);
                }


                // 当前页
                PageData currentPage = controller.l();
                for (PageDecoration decoration : currentPage.getDecorations()) {
                    // Current-page lines within height - offset of its top are added and shifted
                    // down by offset.
                    if (decoration.getBounds().top <= (view.getHeight() - offset) && isMarkedLine(decoration, markedClass)) {
                        markingInfo.rangeBottom = -1;
                        lines.add((TextLine) decoration);
                    }
                }

                if (!lines.isEmpty()) {
                    if (markingInfo.rangeTop == -1) {
                        markingInfo.rangeTop = lines.get(0).getBounds().top + offset;
                    }
                    if (markingInfo.rangeBottom == -1) {
                        markingInfo.rangeBottom = lines.get(lines.size() - 1).getBounds().bottom + offset;
                    }
                }
            }
        } else {
            for (PageDecoration decoration : controller.l().getDecorations()) {
                if (isMarkedLine(decoration, markedClass)) {
                    lines.add((TextLine) decoration);
                }
            }

            if (!lines.isEmpty()) {
                markingInfo.rangeTop = lines.get(0).getBounds().top;
                markingInfo.rangeBottom = lines.get(lines.size() - 1).getBounds().bottom;
            }
        }

        Logger.infoWithTag("MarkingHelper", "y range is (" + markingInfo.rangeTop + ", " + markingInfo.rangeBottom + ")");

        return lines;
    }

    /**
     * 获取所有带划线样式的行
     *
     * @param markingInfo 划线信息
     * @return 带划线样式的行
     */
    @NonNull
    public List<TextLine> collectAllMarkedLines(MarkingInfo markingInfo) {
        // FallbackSpan is the span applySpan places, so these are the visible lines of the current
        // selection.
        return collectMarkedLines(markingInfo, FallbackSpan.class);
    }

    /**
     * Decorations that are not TextLines never count.
     */
    private boolean isMarkedLine(PageDecoration decoration, Class<? extends MarkedSpan> markedClass) {
        return decoration instanceof TextLine && ((TextLine) decoration).hasSpan(markedClass);
    }

    /**
     * Business hooks. Each check treats a missing callback as permission.
     */
    public interface SelectionCallback {

        /**
         * Called on a long press with a one-character range at the pressed character. A null
         * result falls back to the default rule.
         */
        SelectionRule resolveRule(TextLine pageLine, SelectionRange range);

        /**
         * Receives state 1 after a long press and state 3 when a drag ends.
         */
        void onSelectionChanged(MarkingInfo markingInfo, int selectionMode);

        /**
         * Called when a handle drag begins, with the handle being dragged.
         */
        void onHandleMoved(SelectionHandle handle);

        /**
         * Checked before page turns and on each auto-scroll tick. False stops the scroll or skips
         * the turn.
         */
        boolean canTurnPage(MarkingInfo markingInfo, PageData from, PageData target);

        /**
         * Asked with the l() page before a long press selects anything.
         */
        boolean canSelectIn(PageData page);

        /**
         * Sent by reset only when leaving a non-idle state.
         */
        void onReset();
    }

    /**
     * Given to every SelectionHandle and FallbackSpan this class builds.
     */
    public abstract static class Bounds {

        public abstract int getStart();

        public abstract int getEnd();
    }
}
