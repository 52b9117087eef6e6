/*
 * Helpers that drive the story home widget and the story service from tests: they show the home,
 * find its lists and tab row by view ID, drag with synthetic touch events, and wait for callbacks.
 * showHome must run first, or the finders find nothing. drag runs queued main-looper work through
 * LaunchSteps.idle, and ask polls through waitFor until a callback has run.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.novwidget;

import static vallelio.app.cone.launch.LaunchSteps.idle;
import static vallelio.app.cone.launch.LaunchSteps.waitFor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.commonsdk.biz.proguard.category.CategoryTabView;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.nov.api.INovCallback;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.novsdk_core.R;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** What the Nov SDK's host and its user do with the story part; shared by NovStoryTest and RunStories. */
public final class StorySteps {
    private StorySteps() {}

    /** The host shows the widget that NovWidgetFactoryImpl.createStoryHome returns in [activity]; returns its view. */
    public static View showHome(FragmentActivity activity, NovWidgetHomeParams params) {
        // commitNow adds the fragment synchronously, so android.R.id.content already holds its
        // views when this returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NovWidgetFactoryImpl.INSTANCE.createStoryHome(params).getFragment()).commitNow();
        // Returns the content frame, not the fragment's own root, so the finders search the whole
        // screen's content.
        return activity.findViewById(android.R.id.content);
    }

    public static RecyclerView feed(View home) {
        return home.findViewById(R.id.z3);
    }

    public static RecyclerView recommend(View home) {
        return home.findViewById(R.id.A3);
    }

    public static int count(RecyclerView list) {
        // A list without an adapter counts as empty rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    public static List<CategoryTabView> tabs(View home) {
        // Collects only the CategoryTabView children of row D3, in row order, and skips any other
        // child views.
        ViewGroup row = home.findViewById(R.id.D3);
        List<CategoryTabView> tabs = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof CategoryTabView) tabs.add((CategoryTabView) row.getChildAt(i));
        return tabs;
    }

    /** A finger drag on [view] from y [from] to y [to] (in [view]'s coordinates), in ten moves. */
    public static void drag(View view, float from, float to) {
        // All events share the down time t. The moves come 16 ms apart, at t + 16 through t + 160,
        // and the up event comes at t + 200.
        long t = SystemClock.uptimeMillis();
        // The horizontal centre of the view, used for every event.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, to, 0));
        // Lets the main looper run whatever the gesture queued, such as a scroll or a page load.
        idle(1);
    }

    /** What a story service call answered. */
    public static final class Answer<T> implements INovCallback<T> {
        /**
         * These fields are volatile so that values the callback writes on any thread are seen by
         * the test while it waits.
         */
        public volatile T data;
        public volatile DJXOthers others;
        public volatile DJXError error;
        /**
         * done is written last in both callbacks, so once it reads true, the fields written before
         * it are visible too.
         */
        private volatile boolean done;

        @Override
        public void onSuccess(T data, DJXOthers others) {
            this.data = data;
            this.others = others;
            done = true;
        }

        @Override
        public void onError(DJXError error) {
            this.error = error;
            done = true;
        }
    }

    /** Makes a story service call as the host would and waits for its answer. */
    public static <T> Answer<T> ask(Consumer<INovCallback<T>> call) throws InterruptedException {
        Answer<T> answer = new Answer<>();
        // The callback may already fire during accept, as it does for an empty search keyword, and
        // then done is already true.
        call.accept(answer);
        // Waits until either callback has run, since done is the only signal that an answer has
        // arrived.
        waitFor(() -> answer.done);
        return answer;
    }
}
