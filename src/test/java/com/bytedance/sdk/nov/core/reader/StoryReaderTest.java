/*
 * Drives the story reader activity end to end under Robolectric for story 112, with synthetic
 * touches, menu clicks, local broadcasts and a server that a test can stop. Every test reaches the
 * reader through start, which asks ReaderNavigator to open the story and builds the activity from
 * the intent this produced. It then waits until the current PageData has decorations. After that,
 * page and controller read the reader client's current page, and text joins its TextLine
 * decorations for text checks. The tap, touch and frame helpers feed input and force the drawing
 * that attaches lock and ad views.
 */
package com.bytedance.sdk.nov.core.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vallelio.app.cone.launch.LaunchSteps.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.sdk.commonsdk.biz.proguard.readermenu.NovReaderMenuDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContainerView;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.net.api.IApiCallback;
import com.bytedance.sdk.djx.proguard2.api.NovActionApi;
import com.bytedance.sdk.djx.proguard2.cache.ReaderProgressStore;
import com.bytedance.sdk.djx.proguard2.customview.CustomAdPageLine;
import com.bytedance.sdk.djx.proguard2.customview.CustomLine;
import com.bytedance.sdk.djx.proguard2.p.ChapterData;
import com.bytedance.sdk.djx.proguard2.p.NovBookData;
import com.bytedance.sdk.djx.proguard2.response.BookListResponse;
import com.bytedance.sdk.djx.proguard2.span.FallbackSpan;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderNavigator;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.djx.proguard2.page.PageController;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.novsdk_core.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.nov.NovServer;

/** The story reader as a story tap opens it, against the story server stand-in (story 112: 3 chapters, the 3rd locked). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StoryReaderTest {
    /**
     * Started fresh before each test; the chapter test stops it mid-read to make a chapter load
     * fail, then resumes it.
     */
    private NovServer server;
    /**
     * Set by each test and read inside the lambdas handed to waitFor.
     */
    private NovReaderActivity reader;

    @Before
    public void startServer() throws Exception {
        // Runs before every test, so the chapters, favourites and history the tests read come from
        // this server instance.
        server = NovServer.startForApp();
    }

    /**
     * The story the navigator opens; the tests check only its id, 112, in the favourites and
     * history lists and the progress store key "112".
     */
    static NovStory story() {
        return new NovStory(112, "江湖夜雨十年灯", "", "", "林川", "", 0, 22, "武侠", 3, 0, 0, 0, 0, false, "", 0);
    }

    /** Opens the reader as a story tap does, and waits for its first page. */
    public static NovReaderActivity open() throws Exception {
        // Keeps only the activity; tests that must pause or destroy it later call start and keep
        // the controller.
        return start().get();
    }

    static ActivityController<NovReaderActivity> start() throws Exception {
        // A default NovReaderConfig, so the reader begins in whatever page turn mode that default
        // gives.
        return start(new NovReaderConfig());
    }

    static ActivityController<NovReaderActivity> start(NovReaderConfig config) throws Exception {
        // Robolectric records the activity start instead of running it, so the next line takes
        // that recorded intent with getNextStartedActivity and builds the activity from it,
        // keeping the extras the navigator set.
        ReaderNavigator.INSTANCE.openReader(1, new NovWidgetReaderParams(story(), config));
        // setup drives the activity through create, start and resume, so its window and reader
        // view exist before the wait below.
        ActivityController<NovReaderActivity> c = Robolectric.buildActivity(NovReaderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The page can be null or have no decorations right after setup, since chapter text
        // arrives later; waiting for a non-empty decoration list means laid-out content is there.
        waitFor(() -> page(c.get()) != null && !page(c.get()).getDecorations().isEmpty());
        return c;
    }

    /** Opens the menu with a tap in the middle. */
    public static NovReaderMenuDialog menu(NovReaderActivity reader) {
        // Returns whatever dialog was shown last, so if the tap opened no menu the cast would
        // apply to an earlier dialog or to null.
        tap(reader, 0.5f);
        return (NovReaderMenuDialog) ShadowDialog.getLatestDialog();
    }

    /** The story ids of a favourites or history list of the story server, through NovActionApi. */
    public static List<Integer> books(boolean favourites) throws Exception {
        // Filled from the callback; the one-element array lets the anonymous class flip a flag the
        // waiting lambda can see.
        List<Integer> ids = new ArrayList<>();
        boolean[] done = {false};
        IApiCallback<BookListResponse> cb = new IApiCallback<BookListResponse>() {
            @Override
            public void onApiSuccess(BookListResponse data) {
                // Each book contributes its story id, so a list holding story 112 yields a list
                // containing 112.
                for (NovBookData b : data.getData()) ids.add(b.getStory().getId());
                done[0] = true;
            }

            @Override
            public void onApiFailure(DJXError error, BookListResponse data) {
                // A failure also ends the wait, so the method returns an empty list instead of
                // blocking forever.
                done[0] = true;
            }
        };
        // The favourites list goes through loadChapters and the history list through loadBooks,
        // both with the arguments 1 and 20.
        if (favourites) NovActionApi.INSTANCE.loadChapters(1, 20, cb);
        else NovActionApi.INSTANCE.loadBooks(1, 20, cb);
        // Blocks until either callback has run; ids is only read after that.
        waitFor(() -> done[0]);
        return ids;
    }

    static PageController controller(NovReaderActivity reader) {
        // The controller owns the current page; each call reads it afresh, so a value read before
        // a page turn goes stale.
        return reader.getReaderClient().getController();
    }

    static PageData page(NovReaderActivity reader) {
        // Can be null before the first chapter loads, which start checks for.
        return controller(reader).getCurrentPageData();
    }

    static String text(PageData page) {
        StringBuilder b = new StringBuilder();
        // Lines are joined with no separator and only TextLine decorations count, so the title and
        // first paragraph read as "第1章 别离他说十年后回来取剑。…", which is the exact prefix the chapter test
        // checks.
        for (PageDecoration d : page.getDecorations()) if (d instanceof TextLine) b.append(((TextLine) d).getText());
        return b.toString();
    }

    /** A frame of the reader's screen (Robolectric draws none): a page's lock view and ads join the page view when drawn. */
    static void frame(NovReaderActivity reader) {
        // The whole window is drawn, not just the reader view, so views a page adds anywhere in
        // the window get attached.
        View root = reader.getWindow().getDecorView();
        // The bitmap takes the decor view's own size; Bitmap.createBitmap throws on a zero width
        // or height, so this needs a laid-out window.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lays out the views it added
    }

    /** A tap at x (a fraction of the width) in the middle of the reader. */
    public static void tap(NovReaderActivity reader, float x) {
        // Coordinates are relative to the reader view; at 0.9 on a 720 px wide view the tap lands
        // at x 648, and y is always half the height.
        View v = reader.getReaderView();
        long t = SystemClock.uptimeMillis();
        float px = v.getWidth() * x, py = v.getHeight() / 2f;
        // DOWN and UP at the same point 50 ms apart make a short tap; a long press needs the idle
        // wait that the selection test inserts.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    @Test
    public void chapterTextTurnsPagesIntoTheNextChapterWithLoadingAndErrorStates() throws Exception {
        // The reader opens at chapter 1, page 0, because no progress is stored for story 112 at
        // this point.
        reader = open();
        PageData first = page(reader);
        assertEquals("1", first.getChapterId());
        assertEquals("第1章 别离", first.getTitle());
        assertTrue(text(first), text(first).startsWith("第1章 别离他说十年后回来取剑。她在檐下点了一盏灯。"));
        assertTrue(first.getPageCount() > 2);
        // The controller's e() view, cast to PageContainerView, holds the very PageData object
        // that getCurrentPageData returns.
        assertEquals(first, ((PageContainerView) controller(reader).e()).getPageData());

        // A tap at 0.9 moves one page forward and a tap at 0.1 one page back, as the index goes 0,
        // 1, 0.
        tap(reader, 0.9f);
        assertEquals(1, page(reader).getPageIndex());
        tap(reader, 0.1f);
        assertEquals(0, page(reader).getPageIndex());
        while (page(reader).getPageIndex() < first.getPageCount() - 1) tap(reader, 0.9f);
        // A forward tap from the last page of chapter 1 starts loading chapter 2; the view tagged
        // N4 on e() is visible until its text arrives.
        tap(reader, 0.9f);
        View loading = (View) controller(reader).e().getTag(R.id.N4);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Chapter 2 has arrived once the current page has decorations again.
        waitFor(() -> !page(reader).getDecorations().isEmpty());
        assertEquals("2", page(reader).getChapterId());
        assertTrue(text(page(reader)).startsWith("第2章 十年灯油换了无数次。"));

        // Stopping the server before a backward tap from chapter 2's first page makes the load of
        // chapter 1 fail, which puts a view under tag K4.
        server.stop();
        try {
            tap(reader, 0.1f);
            waitFor(() -> controller(reader).e().getTag(R.id.K4) != null);
        } finally {
            // Resumed in finally, so a failed wait still leaves the server running for the rest of
            // the test.
            server.resume();
        }
        assertEquals(View.VISIBLE, ((View) controller(reader).e().getTag(R.id.K4)).getVisibility());
        // The same N4 view read before is now hidden, while the K4 view shows.
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void catalogListsEveryChapterWithTheCurrentBoldAndOpensTheTappedOne() throws Exception {
        reader = open();
        // Clicking I0 opens a dialog whose content root holds the chapter ListView as its first
        // child.
        menu(reader).findViewById(R.id.I0).performClick();
        ListView list = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = {"第1章 别离", "第2章 十年", "第3章 归人"};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter build each row fresh, so the title and typeface
            // come straight from its binding.
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], row.getText().toString());
            // Only row 0, the chapter being read, is bold; rows 1 and 2 use another typeface.
            assertEquals(i == 0, row.getTypeface() == Typeface.DEFAULT_BOLD);
        }
        // Position 1 is the second row, so the reader loads chapter "2".
        list.performItemClick(null, 1, 1);
        waitFor(() -> "2".equals(page(reader).getChapterId()) && !page(reader).getDecorations().isEmpty());
        assertEquals("第2章 十年", page(reader).getTitle());
    }

    @Test
    public void lockedChapterShowsTheLockViewWhoseButtonUnlocksAndReloadsIt() throws Exception {
        // Storing chapter "3", page 0, before opening makes the reader resume on the third chapter
        // instead of the first.
        new ReaderProgressStore("112").savePage("3", 0);
        // Clears earlier logs so the custom_lock check below sees only this opening.
        ShadowLog.clear();
        reader = open();
        PageData locked = page(reader);
        assertEquals("3", locked.getChapterId());
        CustomLine lock = null;
        // Keeps the last CustomLine on the page; the lock view is reached through it.
        for (PageDecoration d : locked.getDecorations()) if (d instanceof CustomLine) lock = (CustomLine) d;
        assertNotNull(lock);
        // The lock view is attached and laid out only once a frame is drawn, so the location check
        // below needs it.
        frame(reader);
        View button = ((NovDefaultLockerView) lock.getView()).getUnlockButton();
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        // The button must be visible and sit below half the height of the e() view in screen
        // coordinates.
        assertTrue(button.isShown() && at[1] > controller(reader).e().getHeight() / 2);
        // Opening the locked chapter must also log an Upload4AppLog message starting with
        // custom_lock.
        assertTrue(ShadowLog.getLogsForTag("Upload4AppLog").stream().anyMatch(l -> l.msg.startsWith("custom_lock")));

        button.performClick();
        // Comparing by reference with locked catches the reload; the new text must reach chapter
        // 3's last sentence.
        waitFor(() -> page(reader) != locked && text(page(reader)).endsWith("她没有抬头：剑在老地方。"));
        assertTrue(page(reader).getDecorations().stream().noneMatch(d -> d instanceof CustomLine));
        // After unlocking, the chapter's entry in the index provider no longer reports a locked
        // point.
        assertTrue(!((ChapterData) reader.getReaderClient().getIndexProvider().getItemById("3")).hasLockedPoint());
    }

    @Test
    public void adLinesAndAdPagesComeAtTheProvidersIntervals() throws Exception {
        reader = open();
        List<Integer> linePages = new ArrayList<>(), adPages = new ArrayList<>();
        // Counts the pages of chapter 1 only; the loop stops on its last page.
        int count = page(reader).getPageCount();
        for (int i = 0; i < count; i++) {
            // Ad views join a page only after a frame is drawn, so each page is drawn before its
            // decorations are checked.
            frame(reader);
            for (PageDecoration d : page(reader).getDecorations()) {
                if (d instanceof CustomAdPageLine) {
                    View ad = ((CustomAdPageLine) d).getView();
                    assertTrue(ad.isShown());
                    (ad instanceof NovDefaultAdProviders.PageAd ? adPages : linePages).add(i);
                    // The ad container must fill with at least one child, not merely be shown.
                    waitFor(() -> ((android.view.ViewGroup) ad).getChildCount() > 0);
                    // A line ad sits at index 5 of its page's decoration list.
                    if (ad instanceof NovDefaultAdProviders.LineAd) assertEquals(5, page(reader).getDecorations().indexOf(d));
                }
            }
            if (i + 1 < count) tap(reader, 0.9f); // not past the last page: a chapter load left running would hold the loader for later tests
        }
        // Only page 1 carries a line ad, and only page 3 a page ad.
        assertEquals(List.of(1), linePages);
        assertEquals(List.of(3), adPages);
    }

    /**
     * Sends one event at pixel coordinates, so a caller builds a press, a drag or a release out of
     * separate calls.
     */
    public static void touch(NovReaderActivity reader, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        reader.getReaderView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    public static List<TextLine> marked(PageData page) {
        List<TextLine> lines = new ArrayList<>();
        // Lines with a FallbackSpan are what the test takes as the current selection.
        for (PageDecoration d : page.getDecorations()) if (d instanceof TextLine && ((TextLine) d).hasSpan(FallbackSpan.class)) lines.add((TextLine) d);
        return lines;
    }

    @Test
    public void longPressSelectsAParagraphAndDraggingItsEndHandleExtendsIt() throws Exception {
        reader = open();
        List<TextLine> lines = new ArrayList<>();
        for (PageDecoration d : page(reader).getDecorations()) if (d instanceof TextLine) lines.add((TextLine) d);
        // The fourth text line on the first page is pressed at its centre.
        TextLine pressed = lines.get(3);
        touch(reader, MotionEvent.ACTION_DOWN, pressed.getBounds().centerX(), pressed.getBounds().centerY());
        // 800 ms between DOWN and UP turns the press into a long press instead of a tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(reader, MotionEvent.ACTION_UP, pressed.getBounds().centerX(), pressed.getBounds().centerY());
        List<TextLine> paragraph = marked(page(reader));
        assertTrue(paragraph.contains(pressed));
        // A line is marked exactly when it shares the pressed line's paragraph id, so the whole
        // paragraph and nothing else is selected.
        for (TextLine l : lines) assertEquals(l.getParaId() == pressed.getParaId(), paragraph.contains(l));

        // The drag target is the line two below the paragraph's last line.
        TextLine end = paragraph.get(paragraph.size() - 1), next = lines.get(lines.indexOf(end) + 2);
        float[] cb = end.getCharBounds();
        // The press starts at the last entry of the end line's character bounds, where the end
        // handle is grabbed.
        touch(reader, MotionEvent.ACTION_DOWN, cb[cb.length - 1], end.getBounds().centerY());
        touch(reader, MotionEvent.ACTION_MOVE, next.getBounds().centerX(), next.getBounds().centerY());
        touch(reader, MotionEvent.ACTION_UP, next.getBounds().centerX(), next.getBounds().centerY());
        List<TextLine> dragged = marked(page(reader));
        // Every marked line after the first must stay marked, and the target line must join them.
        assertTrue(dragged.containsAll(paragraph.subList(1, paragraph.size())));
        assertTrue(dragged.contains(next));
    }

    @Test
    public void menuShelvesTheStorySwitchesNightThemesFontLevelsBrightnessAndChapters() throws Exception {
        reader = open();
        NovReaderMenuDialog menu = menu(reader);
        // After the k0 click the test waits until k0 itself is hidden, then expects the success
        // toast and story 112 in the favourites list.
        menu.findViewById(R.id.k0).performClick();
        waitFor(() -> menu.findViewById(R.id.k0).getVisibility() == View.GONE);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(books(true).contains(112));

        com.bytedance.sdk.djx.proguard2.config.ReaderConfig config = reader.getReaderClient().getReaderConfig();
        // The first c1 click sets night mode, and the pager background must then take the config's
        // background colour.
        menu.findViewById(R.id.c1).performClick();
        assertTrue(config.isNightMode());
        waitFor(() -> ((android.graphics.drawable.ColorDrawable) reader.getReaderView().getPager().getBackground()).getColor() == config.getBackgroundColor());
        // A second c1 click leaves theme 1, and m6 then sets theme 3.
        menu.findViewById(R.id.c1).performClick();
        assertEquals(1, config.getTheme());
        menu.findViewById(R.id.m6).performClick();
        assertEquals(3, config.getTheme());

        int pages = page(reader).getPageCount();
        // After the p4 click the chapter must reflow into more pages than the count read just
        // before.
        menu.findViewById(R.id.p4).performClick();
        waitFor(() -> !page(reader).getDecorations().isEmpty() && page(reader).getPageCount() > pages);
        int large = config.getFontSize();
        // d6 lowers the font size by one getFontSizeStep, and f6 raises it back to the level read
        // before.
        menu.findViewById(R.id.d6).performClick();
        assertEquals(large - config.getFontSizeStep(), config.getFontSize());
        menu.findViewById(R.id.f6).performClick();
        assertEquals(large, config.getFontSize());

        SeekBar brightness = menu.findViewById(R.id.q5);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it; progress 80
        // gives window brightness 0.8 and config brightness 80.
        brightness.setProgress(80);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        assertEquals(0.8f, reader.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals(80, config.getBrightness());

        // h3 moves to chapter "2" and y4 back to "1", each followed by a wait for laid-out text.
        menu.findViewById(R.id.h3).performClick();
        waitFor(() -> "2".equals(page(reader).getChapterId()) && !page(reader).getDecorations().isEmpty());
        menu.findViewById(R.id.y4).performClick();
        waitFor(() -> "1".equals(page(reader).getChapterId()) && !page(reader).getDecorations().isEmpty());
        SeekBar chapters = menu.findViewById(R.id.m5);
        // Chapter seek position 1 maps to chapter "2", the second chapter.
        chapters.setProgress(1);
        shadowOf(chapters).getOnSeekBarChangeListener().onStopTrackingTouch(chapters);
        waitFor(() -> "2".equals(page(reader).getChapterId()) && !page(reader).getDecorations().isEmpty());
    }

    @Test
    public void stoppingAutoPagingGoesBackToTheTurnModeReadBefore() throws Exception {
        NovReaderConfig slip = new NovReaderConfig();
        // The reader opens in left-right slip mode, which the config reports as mode 2.
        slip.defaultPageTurnMode = NovReaderConfig.NovPageTurnMode.TURN_LEFT_RIGHT_SLIP;
        reader = start(slip).get();
        com.bytedance.sdk.djx.proguard2.config.ReaderConfig config = reader.getReaderClient().getReaderConfig();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(reader);
        // sendBroadcastSync runs the receivers before it returns, so the assert sees the change at
        // once; state 1 switches the config to mode 5.
        broadcasts.sendBroadcastSync(new Intent("reader_lib_action_auto_page_state_changed").putExtra("key_auto_page_state", 1));
        assertEquals(5, config.getPageTurnMode());
        // State 0 restores mode 2, the mode the reader had before auto paging.
        broadcasts.sendBroadcastSync(new Intent("reader_lib_action_auto_page_state_changed").putExtra("key_auto_page_state", 0));
        assertEquals(2, config.getPageTurnMode());
    }

    @Test
    public void reopeningTheStoryResumesAtTheSavedPageAndTheServerHasItsHistory() throws Exception {
        ActivityController<NovReaderActivity> first = start();
        // Two forward taps leave the reader on page index 2 of chapter 1.
        tap(first.get(), 0.9f);
        tap(first.get(), 0.9f);
        // The full pause, stop and destroy of the first activity is what the test relies on to
        // record both progress and history.
        first.pause().stop().destroy();
        waitFor(() -> {
            try {
                // The wrapper turns the checked exception from books into an AssertionError so the
                // lambda can throw it.
                return books(false).contains(112);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A second opening resumes on chapter 1, page 2, where the first one was left.
        reader = open();
        assertEquals("1", page(reader).getChapterId());
        assertEquals(2, page(reader).getPageIndex());
    }
}
