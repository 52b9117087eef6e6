/*
 * Lays out and draws one reader page. layoutPage splits the page rectangle into content, title and
 * footer areas from ReaderConfig paddings and hands the content area to the host viewport.
 * drawPage then paints decorations, title, footer and an optional PageListener overlay in that
 * order, using the rectangles from the last layout. bind must run first, since configuration and
 * viewport are read through host.
 */
package com.bytedance.sdk.djx.proguard2.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.display.EventReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;
import com.bytedance.sdk.djx.proguard2.api.DrawTarget;
import com.bytedance.sdk.djx.proguard2.api.PageDrawHelper;
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;
import com.bytedance.sdk.djx.proguard2.model.ErrorPageData;
import com.bytedance.sdk.djx.proguard2.model.LineDrawer;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.marking.PageListener;

import java.util.Locale;

public class PageRenderer implements PageDrawHelper {

    protected ApiClient host;

    private PageListener pageListener;

    /**
     * One LineDrawer reused for every decoration on every page; createDrawTarget only updates its
     * text, view, canvas and paint.
     */
    private LineDrawer drawer;

    @Override
    public void bind(ApiClient host) {
        this.host = host;
        onLayoutChanged();
    }

    public void onLayoutChanged() {

    }

    @Override
    public void onViewAttached(@NonNull PageContentView view) {

    }

    @Override
    public void onViewDetached(@NonNull PageContentView view) {

    }

    public ReaderConfig getConfig() {
        return host.getReaderConfig();
    }

    protected int pageNumber;

    protected final Rect contentRect = new Rect();

    protected final Rect titleRect = new Rect();

    protected final Rect footerRect = new Rect();

    /**
     * Widest title in pixels; -1 until drawTitle first sets it to 200dp.
     */
    protected int maxTitleWidth = -1;

    public void onViewReady(PageContentView view) {

    }

    private DrawTarget createDrawTarget(@NonNull PageData pageData, PageContentView view, Canvas canvas, TextPaint paint) {
        if (this.drawer == null) {
            this.drawer = new LineDrawer(this.host, "", view, canvas, paint);
        }
        // The text is the chapter id followed by the page index, e.g. chapter "c7" on page 3 gives
        // "c73".
        String text = pageData.getChapterId() + pageData.getPageIndex();
        this.drawer.setText(text);
        this.drawer.setView(view);
        this.drawer.setCanvas(canvas);
        this.drawer.setPaint(paint);
        return this.drawer;
    }

    @Override
    public final void layoutPage(@NonNull PageContentView view, @NonNull Rect rect) {
        onLayoutPage(view, rect);
        Context context = view.getContext();
        final int vPadding = this.getConfig().getVerticalPadding();
        final int hPadding = this.getConfig().getHorizontalPadding();
        final int left = rect.left;
        final int top = rect.top;
        final int right = rect.right;
        final int bottom = rect.bottom;
        this.contentRect.set(rect);
        // In compact mode only the content rectangle is recomputed, inset horizontally; titleRect
        // and footerRect keep whatever values they held before.
        if (this.getConfig().isCompact()) {
            this.contentRect.inset(hPadding, 0);
        } else {
            // Example: rect (0,0,1080,1920), hPadding 40, vPadding 100, topOffset 0 gives content
            // (40,100,1040,1820), title (40,15dp,1040,100) and footer (40,1820,1040,1920).
            this.contentRect.inset(hPadding, vPadding);
            this.contentRect.top += this.getConfig().getTopOffset();
            this.titleRect.set(left, top, right, top + vPadding);
            this.titleRect.inset(hPadding, 0);
            this.titleRect.top += WindowUtils2.dpToPx(context, 15) + this.getConfig().getTopOffset();
            this.titleRect.bottom += this.getConfig().getTopOffset();
            this.footerRect.set(left, bottom - vPadding, right, bottom);
            this.footerRect.inset(hPadding, 0);
        }
        this.onViewReady(view);
        // onViewReady runs after the rectangles are set but before the viewport is given
        // contentRect.
        this.host.getViewport().apply(this.contentRect);
    }

    public void onLayoutPage(PageContentView view, Rect rect) {

    }

    @Override
    public void drawPage(@Nullable PageData page,@NonNull PageContentView view,@NonNull Canvas canvas, @NonNull TextPaint paint) {
        long start = System.currentTimeMillis();

        this.drawLines(page, view, canvas, paint);
        this.drawTitle(page, view.getContext(), canvas, this.titleRect, paint);
        this.drawFooter(page, canvas, this.footerRect, view, paint);

        // The listener overlay is drawn last, over lines, title and footer, and only outside
        // compact mode.
        if (this.pageListener != null && !this.host.getReaderConfig().isCompact()) {
            this.pageListener.draw(canvas, view, page, paint);
        }

        EventReporter.reportDuration("reader_sdk_page_draw", start);
    }

    public void drawFooter(PageData pageData, Canvas canvas, Rect footerRect, FrameLayout view, Paint paint) {
    }

    public void drawTitle(@Nullable PageData pageData, Context context, Canvas canvas, Rect titleRect, Paint paint) {

        if (this.isEmptyPage(pageData) || TextUtils.isEmpty(pageData.getTitle())) {
            return;
        }
        String title = pageData.getTitle();
        this.resetPaint(paint);
        paint.setColor(this.getConfig().getTextColor());
        paint.setTextSize(this.getTitleSize(context));
        if (this.maxTitleWidth <= 0) {
            // Uses the host's context rather than the context argument, and is computed only once.
            this.maxTitleWidth = WindowUtils2.dpToPx(this.host.getContext(), 200);
        }
        if (paint.measureText(title) > this.maxTitleWidth) {
            float ellipsisWidth = paint.measureText("...");
            // breakText counts how many leading characters fit in the max width minus the ellipsis
            // width; the title is cut there and "..." appended, so the result stays within
            // maxTitleWidth.
            title = title.substring(0, paint.breakText(title, true, this.maxTitleWidth - ellipsisWidth, null)) + "...";
        }
        canvas.drawText(title, titleRect.left, titleRect.top + WindowUtils2.dpToPx(context, 16), paint);
    }


    public void drawLines(@Nullable PageData pageData, PageContentView view, Canvas canvas, TextPaint paint) {
        if (pageData != null) {
            // A null page draws nothing. Each decoration gets a freshly reset paint and the shared
            // drawer pointed at this page, view, canvas and paint.
            for (PageDecoration line : pageData.getDecorations()) {
                this.resetPaint(paint);
                line.setDrawer(this.createDrawTarget(pageData, view, canvas, paint));
                // Debug mode outlines each decoration's bounds and the content rectangle,
                // restoring the paint style afterwards.
                if (this.getConfig().isDebugEnabled()) {
                    Paint.Style style = paint.getStyle();
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawRect(line.getBounds(), paint);
                    canvas.drawRect(this.contentRect, paint);
                    paint.setStyle(style);
                }
            }
        }
    }

    public void resetPaint(Paint paint) {
        // Clears color, size and style left by the previous element, then turns anti-aliasing back
        // on and sets the default typeface.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTypeface(null);
    }

    @Override
    public void setListener(PageListener pageEvent) {
        this.pageListener = pageEvent;
    }

    // Reading progress over the whole book: the chapter's share plus the page's share within it
    private String computeProgressText(@NonNull PageData pageData) {
        // Example: with 10 chapters, chapter index 2 and page index 3 of 5 pages, chapterOffset is
        // 0.2, the slot is 0.1 and pageOffset 0.1 × 4 / 5 = 0.08, giving "28.00%".
        int numberOfChapters = this.host.getIndexProvider().getCount();
        // No pages or no chapters gives "" to avoid dividing by zero.
        if (pageData.getPageCount() == 0 || numberOfChapters == 0) {
            return "";
        }
        int chapterIndex = this.host.getIndexProvider().indexOfId(pageData.getChapterId());
        float chapterOffset = (float) chapterIndex * 1.0F / (float) numberOfChapters;
        float chapterSlotSize = (float) (chapterIndex + 1) * 1.0F / (float) numberOfChapters - chapterOffset;
        float pageOffset = chapterSlotSize * (pageData.getPageIndex() + 1) / pageData.getPageCount();
        // An id that indexOfId cannot find gives index -1, a negative chapterOffset and so "".
        if (chapterOffset >= 0 && pageOffset >= 0) {
            return String.format(Locale.getDefault(), "%.2f%%", ((chapterOffset + pageOffset) * 100));
        }
        return "";
    }

    @NonNull
    public String getProgressText(Context context, @NonNull PageData pageData) {
        String readPercent = computeProgressText(pageData);
        return readPercent;
    }

    public float getTitleSize(Context context) {
        return WindowUtils2.spToPx(context, 14);
    }

    public boolean isEmptyPage(@Nullable PageData pageData) {
        // Null pages, pages without decorations, any page in compact mode and ErrorPageData pages
        // count as empty, which suppresses the title.
        if (pageData == null || pageData.getDecorations().isEmpty() || this.getConfig().isCompact()) {
            return true;
        }
        if (pageData instanceof ErrorPageData) {
            return true;
        }
        return false;
    }
}
