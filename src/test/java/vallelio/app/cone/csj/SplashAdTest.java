/*
 * Loads the splash ad into a FrameLayout inside a plain Activity and records every SplashAd.Event
 * that load emits. The test then clicks the ad and its skip button and checks the event order and
 * that the container is emptied. observeForever needs no lifecycle owner, so every emission from
 * load onward is recorded.
 */
package vallelio.app.cone.csj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vallelio.app.cone.launch.LaunchSteps.withText;
import static vallelio.app.cone.csj.ad.SplashAd.Event.CLICK;
import static vallelio.app.cone.csj.ad.SplashAd.Event.CLOSE;
import static vallelio.app.cone.csj.ad.SplashAd.Event.SHOW;
import static vallelio.app.cone.csj.ad.SplashAd.Event.SUCCESS;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import vallelio.app.cone.csj.ad.AdSdk;
import vallelio.app.cone.csj.ad.SplashAd;

/** The launch splash ad through the ads SDK stand-in: the events MainActivity acts on. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * Filled in emission order by the observer registered in loadSplash.
     */
    private final List<SplashAd.Event> events = new ArrayList<>();
    private FrameLayout container;

    @Before
    public void loadSplash() {
        // The SDK is initialised with the application before any load.
        AdSdk.INSTANCE.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        SplashAd.INSTANCE.load(activity, container).observeForever(events::add);
        // Idling the main looper delivers the queued load results, so SUCCESS and SHOW are already
        // recorded when the test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadShowsTheAdThenReportsClickAndClose() {
        assertEquals(List.of(SUCCESS, SHOW), events);
        assertEquals(1, container.getChildCount());

        // withText matches by text prefix. Clicking the ad view gives CLICK, then the skip button
        // gives CLOSE and removes the ad view.
        withText(container, "开屏广告").performClick();
        withText(container, "跳过").performClick();

        assertEquals(List.of(SUCCESS, SHOW, CLICK, CLOSE), events);
        assertEquals(0, container.getChildCount());
    }
}
