package com.bytedance.sdk.nov.core.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vallelio.app.cone.launch.LaunchSteps.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContainerView;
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
    private NovServer server;
    private NovReaderActivity reader;

    @Before
    public void startServer() throws Exception {
        server = NovServer.startForApp();
    }

    static NovStory story() {
        return new NovStory(112, "江湖夜雨十年灯", "", "", "林川", "", 0, 22, "武侠", 3, 0, 0, 0, 0, false, "", 0);
    }

    /** Opens the reader as a story tap does, and waits for its first page. */
    static NovReaderActivity open() throws Exception {
        ReaderNavigator.INSTANCE.openReader(1, new NovWidgetReaderParams(story(), new NovReaderConfig()));
        NovReaderActivity reader = Robolectric.buildActivity(NovReaderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> !page(reader).getDecorations().isEmpty());
        return reader;
    }

    static PageController controller(NovReaderActivity reader) {
        return reader.getReaderClient().getController();
    }

    static PageData page(NovReaderActivity reader) {
        return controller(reader).getCurrentPageData();
    }

    static String text(PageData page) {
        StringBuilder b = new StringBuilder();
        for (PageDecoration d : page.getDecorations()) if (d instanceof TextLine) b.append(((TextLine) d).getText());
        return b.toString();
    }

    /** A tap at x (a fraction of the width) in the middle of the reader. */
    static void tap(NovReaderActivity reader, float x) {
        View v = reader.getReaderView();
        long t = SystemClock.uptimeMillis();
        float px = v.getWidth() * x, py = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    @Test
    public void chapterTextTurnsPagesIntoTheNextChapterWithLoadingAndErrorStates() throws Exception {
        reader = open();
        PageData first = page(reader);
        assertEquals("1", first.getChapterId());
        assertEquals("第1章 别离", first.getTitle());
        assertTrue(text(first), text(first).startsWith("第1章 别离他说十年后回来取剑。她在檐下点了一盏灯。"));
        assertTrue(first.getPageCount() > 2);
        assertEquals(first, ((PageContainerView) controller(reader).e()).getPageData());

        tap(reader, 0.9f);
        assertEquals(1, page(reader).getPageIndex());
        tap(reader, 0.1f);
        assertEquals(0, page(reader).getPageIndex());
        while (page(reader).getPageIndex() < first.getPageCount() - 1) tap(reader, 0.9f);
        tap(reader, 0.9f);
        View loading = (View) controller(reader).e().getTag(R.id.N4);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> !page(reader).getDecorations().isEmpty());
        assertEquals("2", page(reader).getChapterId());
        assertTrue(text(page(reader)).startsWith("第2章 十年灯油换了无数次。"));

        server.stop();
        try {
            tap(reader, 0.1f);
            waitFor(() -> controller(reader).e().getTag(R.id.K4) != null);
        } finally {
            server.resume();
        }
        assertEquals(View.VISIBLE, ((View) controller(reader).e().getTag(R.id.K4)).getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
