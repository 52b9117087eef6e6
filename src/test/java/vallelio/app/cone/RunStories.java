/*
 * A single long Robolectric run that drives the story home widget, the reader and NovServiceImpl
 * against NovServer, printing what each step saw and saving screenshots. run builds a plain
 * FragmentActivity host, shows the home widget through StorySteps, then switches a tab, scrolls
 * and refreshes the feed. tapStory hands the reader intent it recorded to read, which reuses
 * StoryReaderTest's public helpers for taps, touches, the menu and the server lists. All steps
 * share one server and one host, so their order matters: the lock, favourites and history seen
 * later depend on what the earlier steps did.
 */
package vallelio.app.cone;

import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.ask;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.count;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.drag;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.feed;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.recommend;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.showHome;
import static com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.tabs;
import static vallelio.app.cone.launch.LaunchSteps.nextStarted;
import static vallelio.app.cone.launch.LaunchSteps.screenshot;
import static vallelio.app.cone.launch.LaunchSteps.waitFor;

import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.commonsdk.biz.proguard.category.CategoryTabView;
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.NovServiceImpl;
import com.bytedance.sdk.commonsdk.biz.proguard.novwidget.StorySteps.Answer;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovLog;
import com.bytedance.sdk.nov.api.model.NovLogEvent;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.novsdk_core.R;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import standin.nov.NovServer;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;
import com.bytedance.sdk.commonsdk.biz.proguard.readermenu.NovReaderMenuDialog;
import com.bytedance.sdk.djx.proguard2.customview.CustomLine;
import com.bytedance.sdk.djx.proguard2.model.PageData;
import com.bytedance.sdk.djx.proguard2.model.PageDecoration;
import com.bytedance.sdk.djx.proguard2.model.TextLine;
import com.bytedance.sdk.nov.core.reader.NovDefaultLockerView;
import com.bytedance.sdk.nov.core.reader.NovReaderActivity;
import com.bytedance.sdk.nov.core.reader.StoryReaderTest;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * "Start the stories": mvn -q test -Dtest=RunStories (left out of mvn test like RunApp). Does the Nov SDK
 * host's part and no more: starts the story server stand-in in-process, shows the story home widget in an
 * activity, switches a category tab, scrolls the feed to its next page, pulls to refresh and taps a story,
 * reads it in the reader (pages, ads, the next chapter, loading and error, the menu, the catalog, the lock
 * gate, a selection, reopening at the saved page), then makes NovServiceImpl's calls and prints what came back, writing a PNG of each screen under
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunStories {
    /**
     * Filled by the home listener and printed by tapStory.
     */
    private final List<String> clicks = new ArrayList<>();
    private FragmentActivity host;
    private View home;

    private static void say(String what) {
        System.out.println("RunStories: " + what);
    }

    /**
     * Titles come from the adapter's item data, not from views, so items off screen count too;
     * every item must be a NovStory or the cast fails.
     */
    private static String titles(RecyclerView list) {
        List<String> t = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            Object item = ((com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter) list.getAdapter()).getItemData(i);
            t.add(((NovStory) item).getTitle());
        }
        return t.toString();
    }

    private static String stories(List<NovStory> list) {
        // Prints each story as its id, title and category name.
        return list.stream().map(s -> s.getId() + " " + s.getTitle() + " (" + s.getCategoryName() + ")").collect(Collectors.toList()).toString();
    }

    @Test
    public void run() throws Exception {
        say("story server stand-in at " + NovServer.startForApp().url());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NovWidgetHomeParams params = new NovWidgetHomeParams();
        // Records every story click the widget reports, together with its extra.
        params.homeListener = (story, extra) -> clicks.add(story.getTitle() + " " + extra);
        home = showHome(host, params);
        // Both lists must have loaded before anything is printed.
        waitFor(() -> count(feed(home)) > 0 && count(recommend(home)) > 0);
        // A trailing * marks the tab that is checked.
        say("story home: tabs " + tabs(home).stream().map(t -> t.getText() + (t.getHasChecked() ? "*" : "")).collect(Collectors.toList()));
        say("  recommend (most read) " + titles(recommend(home)));
        say("  feed (newest) " + titles(feed(home)));
        screenshot(host.getWindow().getDecorView(), "stories-1-home.png");

        // The fourth tab; its click must change the recommend list, which the wait detects by
        // comparing the printed titles.
        CategoryTabView tab = tabs(home).get(3);
        String before = titles(recommend(home));
        tab.performClick();
        waitFor(() -> !titles(recommend(home)).equals(before));
        say("tab " + tab.getText() + ": recommend " + titles(recommend(home)));
        screenshot(host.getWindow().getDecorView(), "stories-2-tab.png");

        View scroller = home.findViewById(R.id.C3);
        // bottom is 10 px above the widget's lower edge, and each drag goes from there up to y 10,
        // e.g. from 630 to 10 in a 640 px high widget.
        int shown = count(feed(home)), bottom = home.getHeight() - 10;
        // At most 20 upward drags, stopping as soon as the feed grows; the wait that follows fails
        // if it never did.
        for (int i = 0; i < 20 && count(feed(home)) == shown; i++) drag(home, bottom, 10);
        waitFor(() -> count(feed(home)) > shown);
        say("scrolled to the bottom: the feed's next page, " + shown + " -> " + count(feed(home)) + " stories; hint "
                + ((android.widget.TextView) home.findViewById(R.id.x3)).getText());
        screenshot(host.getWindow().getDecorView(), "stories-3-next-page.png");

        while (scroller.canScrollVertically(-1)) drag(home, 10, bottom);
        drag(home, 10, bottom);
        // Fewer than 12 stories is taken as the feed being back on its first page.
        waitFor(() -> count(feed(home)) < 12);
        say("pulled to refresh: the feed is back at page 1, " + count(feed(home)) + " stories");
        screenshot(host.getWindow().getDecorView(), "stories-4-refreshed.png");

        read(tapStory());
        service();
    }

    /** The user taps the first story of the feed: the host hears of it, its click event is sent, the reader opens. */
    private android.content.Intent tapStory() throws Exception {
        // Cleared, so only the click_content events from this click are printed.
        ShadowLog.clear();
        RecyclerView list = feed(home);
        // findViewByPosition returns null when position 0 is not laid out, so the feed must be
        // scrolled to the top, as the refresh above left it.
        View item = list.getLayoutManager().findViewByPosition(0);
        item.performClick();
        say("tapped a story: the host's listener got " + clicks);
        say("  click event sent: " + ShadowLog.getLogsForTag("Upload4AppLog").stream()
                .filter(l -> l.msg.startsWith("click_content")).map(l -> l.msg).collect(Collectors.toList()));
        // null when the click started nothing; read then has no intent to build the reader from.
        android.content.Intent reader = nextStarted();
        say("  ReaderNavigator.openReader -> NovReaderActivity.start: "
                + (reader == null ? "the reader stand-in opens nothing" : "started " + reader.getComponent().getShortClassName()));
        return reader;
    }

    private static PageData page(NovReaderActivity r) {
        return r.getReaderClient().getController().getCurrentPageData();
    }

    private static String lines(PageData p) {
        StringBuilder b = new StringBuilder();
        // Text lines add their text, a CustomLine adds a lock marker and any other decoration adds
        // an ad marker.
        for (PageDecoration d : p.getDecorations()) b.append(d instanceof TextLine ? ((TextLine) d).getText() : d instanceof CustomLine ? "[lock view]" : "[ad]");
        // The page index is printed 1-based, and text longer than 60 characters is cut off with an
        // ellipsis.
        return "chapter " + p.getChapterId() + " (" + p.getTitle() + ") page " + (p.getPageIndex() + 1) + "/" + p.getPageCount() + ": "
                + (b.length() > 60 ? b.substring(0, 60) + "…" : b);
    }

    /** Two frames: the first draw adds the page's views (lock view, ads), which the second shows laid out. */
    private static void shot(View v, String name) throws Exception {
        vallelio.app.cone.launch.LaunchSteps.idle(1);
        screenshot(v, name);
        vallelio.app.cone.launch.LaunchSteps.idle(1);
        screenshot(v, name);
    }

    /** The reader the story tap opened, screen by screen. */
    private void read(android.content.Intent intent) throws Exception {
        // Built from the intent the tap produced rather than through StoryReaderTest.start, so the
        // reader opens exactly as the widget asked.
        ActivityController<NovReaderActivity> c = Robolectric.buildActivity(NovReaderActivity.class, intent).setup();
        NovReaderActivity r = c.get();
        View screen = r.getWindow().getDecorView();
        waitFor(() -> page(r) != null && !page(r).getDecorations().isEmpty());
        say("reader: " + lines(page(r)));
        shot(screen, "reader-1-chapter-1.png");
        StoryReaderTest.tap(r, 0.9f);
        say("  tap right: " + lines(page(r)));
        shot(screen, "reader-2-line-ad.png");
        StoryReaderTest.tap(r, 0.9f);
        StoryReaderTest.tap(r, 0.9f);
        say("  two more pages: " + lines(page(r)));
        shot(screen, "reader-3-ad-page.png");
        while (page(r).getPageIndex() < page(r).getPageCount() - 1) StoryReaderTest.tap(r, 0.9f);
        StoryReaderTest.tap(r, 0.9f);
        say("  past the last page: loading " + lines(page(r)));
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight()); // lays out the loading view without idling the load away
        screenshot(screen, "reader-4-loading.png");
        waitFor(() -> !page(r).getDecorations().isEmpty());
        say("  then " + lines(page(r)));
        shot(screen, "reader-5-chapter-2.png");
        // A NovServer handle to stop; the left tap's chapter load then fails until resume is
        // called.
        NovServer server = NovServer.startForApp();
        server.stop();
        StoryReaderTest.tap(r, 0.1f);
        waitFor(() -> r.getReaderClient().getController().e().getTag(R.id.K4) != null);
        say("  server stopped, tap left: error \"" + ((android.widget.TextView) r.getReaderClient().getController().e().getTag(R.id.K4)).getText() + "\"");
        shot(screen, "reader-6-error.png");
        // Resumed before the menu, because adding to the shelf needs the server.
        server.resume();

        NovReaderMenuDialog menu = StoryReaderTest.menu(r);
        View menuScreen = menu.getWindow().getDecorView();
        shot(menuScreen, "reader-7-menu.png");
        menu.findViewById(R.id.k0).performClick();
        waitFor(() -> menu.findViewById(R.id.k0).getVisibility() == View.GONE);
        say("menu: add to shelf -> " + ShadowToast.getTextOfLatestToast() + "; favourites " + StoryReaderTest.books(true));
        // R.id.t5, R.id.o4 and R.id.c1 are clicked in turn; the wait lets the reader fill the page
        // again before it is printed.
        menu.findViewById(R.id.t5).performClick();
        menu.findViewById(R.id.o4).performClick();
        menu.findViewById(R.id.c1).performClick();
        waitFor(() -> !page(r).getDecorations().isEmpty());
        say("  settings: size level 3 (text size " + r.getReaderClient().getReaderConfig().getFontSize() + " px), night mode; " + lines(page(r)));
        shot(menuScreen, "reader-8-settings-night.png");
        // R.id.c1 again, then R.id.m4 and R.id.I0; the last opens the catalog, which is then the
        // latest dialog.
        menu.findViewById(R.id.c1).performClick();
        menu.findViewById(R.id.m4).performClick();
        menu.findViewById(R.id.I0).performClick();
        Dialog catalog = ShadowDialog.getLatestDialog();
        shot(catalog.getWindow().getDecorView(), "reader-9-catalog.png");
        ListView list = (ListView) ((ViewGroup) catalog.findViewById(android.R.id.content)).getChildAt(0);
        // Position 2 opens the third chapter.
        list.performItemClick(null, 2, 2);
        waitFor(() -> !page(r).getDecorations().isEmpty());
        say("catalog: tap the 3rd chapter -> " + lines(page(r)));
        shot(screen, "reader-10-locked.png");
        // Clicks the unlock button of every lock view on the page; the wait lasts until no
        // CustomLine is left and the page has content.
        for (PageDecoration d : page(r).getDecorations()) if (d instanceof CustomLine) ((NovDefaultLockerView) d.getView()).getUnlockButton().performClick();
        waitFor(() -> page(r).getDecorations().stream().noneMatch(d -> d instanceof CustomLine) && !page(r).getDecorations().isEmpty());
        say("  unlock -> " + lines(page(r)));
        shot(screen, "reader-11-unlocked.png");

        // Decoration 1 of the unlocked page must be a TextLine, or the cast fails.
        TextLine line = (TextLine) page(r).getDecorations().get(1);
        StoryReaderTest.touch(r, android.view.MotionEvent.ACTION_DOWN, line.getBounds().centerX(), line.getBounds().centerY());
        // The looper is idled between DOWN and UP so the long press can fire before the release.
        vallelio.app.cone.launch.LaunchSteps.idle(1);
        StoryReaderTest.touch(r, android.view.MotionEvent.ACTION_UP, line.getBounds().centerX(), line.getBounds().centerY());
        say("  long press: selected " + StoryReaderTest.marked(page(r)).size() + " line(s) of a paragraph");
        shot(screen, "reader-12-selection.png");

        // The reader is taken all the way down before open, as in the reopening test, so the
        // second reader starts at the saved place.
        c.pause().stop().destroy();
        NovReaderActivity again = StoryReaderTest.open();
        say("left and opened again: " + lines(page(again)) + "; history " + StoryReaderTest.books(false));
    }

    /** NovServiceImpl's public calls, as the host makes them. */
    private void service() throws Exception {
        NovServiceImpl s = NovServiceImpl.INSTANCE;
        // Each ask blocks until its callback and returns an Answer holding data, others and error;
        // the reused variable a keeps only the latest result.
        Answer<List<NovCategory>> categories = ask(s::requestCategoryList);
        say("requestCategoryList: " + categories.data.stream().map(c -> c.getName() + c.getChildren().stream()
                .map(NovCategory::getName).collect(Collectors.toList())).collect(Collectors.toList()));
        Answer<List<NovStory>> a = ask(cb -> s.requestStoryFeed(2, 5, 1, cb));
        say("requestStoryFeed(page 2 of 5, newest first): " + stories(a.data) + ", has more: " + a.others.hasMore);
        a = ask(cb -> s.requestStoryByCategory(21, 1, 10, 2, cb));
        say("requestStoryByCategory(21 言情, most read first): " + stories(a.data));
        a = ask(cb -> s.requestStoryByIds(List.of(110, 101), 1, 10, cb));
        NovStory story = a.data.get(0);
        say("requestStoryByIds([110, 101]): " + stories(a.data));
        a = ask(cb -> s.searchStory("画中仙", true, 1, 10, cb));
        say("searchStory(画中仙, exact): " + stories(a.data));
        a = ask(cb -> s.searchStory("夜", false, 1, 10, cb));
        say("searchStory(夜, fuzzy): " + stories(a.data));
        a = ask(cb -> s.searchStory("", false, 1, 10, cb));
        // An empty keyword is expected to fail, so the error is printed, not the data.
        say("searchStory(empty keyword): " + a.error);
        Answer<Boolean> done = ask(cb -> s.storyFavorite(107, cb));
        // Only the second favourite's result is printed; the list fetched next shows both calls.
        done = ask(cb -> s.storyFavorite(110, cb));
        a = ask(cb -> s.getStoryFavorite(1, 10, cb));
        say("storyFavorite(107), storyFavorite(110): " + done.data + "; getStoryFavorite: " + stories(a.data));
        done = ask(cb -> s.storyFavoriteCancel(107, cb));
        // The list after the cancel shows what remains once 107 is removed.
        a = ask(cb -> s.getStoryFavorite(1, 10, cb));
        say("storyFavoriteCancel(107): " + done.data + "; getStoryFavorite: " + stories(a.data));
        a = ask(cb -> s.getStoryHistory(1, 10, cb));
        say("getStoryHistory: " + stories(a.data));
        // Cleared, so the printout lists only what uploadStoryLog sent under Upload4AppLog.
        ShadowLog.clear();
        s.uploadStoryLog(new NovLog(NovLogEvent.CLIENT_SHOW, story));
        say("uploadStoryLog(CLIENT_SHOW, " + story.getTitle() + "): sent "
                + ShadowLog.getLogsForTag("Upload4AppLog").stream().map(l -> l.msg).collect(Collectors.toList()));
    }
}
