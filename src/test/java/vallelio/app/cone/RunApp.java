/*
 * Runs the app's first launch end to end in a single Robolectric test, handing each step to
 * LaunchSteps: start the launcher activity, answer consent, let PermissionActivity receive its
 * grant, wait for the splash ad, then open HomeActivity and click through its tabs. Every next
 * activity is built from the intent the previous step recorded, taken with nextStarted, so the
 * calls must follow the order in which the app starts its screens. step prints the progress and
 * screenshot saves each screen.
 */
package vallelio.app.cone;

import static vallelio.app.cone.launch.LaunchSteps.answerConsent;
import static vallelio.app.cone.launch.LaunchSteps.consentDialog;
import static vallelio.app.cone.launch.LaunchSteps.grantPermissions;
import static vallelio.app.cone.launch.LaunchSteps.idle;
import static vallelio.app.cone.launch.LaunchSteps.nextStarted;
import static vallelio.app.cone.launch.LaunchSteps.screenshot;
import static vallelio.app.cone.launch.LaunchSteps.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.github.dfqin.grantor.PermissionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.cone.ConeServer;
import vallelio.app.cone.databinding.ActivityHomeBinding;
import vallelio.app.cone.launch.LaunchSteps;
import vallelio.app.cone.ui.home.HomeActivity;

/**
 * "Start the app": mvn -q test -Dtest=RunApp (not matched by surefire's default patterns, so the
 * normal test run leaves it out). Starts the stand-in server in-process, launches the manifest's
 * launcher activity as a first launch, agrees to the consent dialog, grants the permissions in
 * grantor's screen, then visits Home's four tabs, writing a PNG of each screen under
 * target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /**
     * Progress goes to standard output, with the activity's simple class name in parentheses.
     */
    private static void step(String what, Activity activity) {
        System.out.println("RunApp: " + what + " (" + activity.getClass().getSimpleName() + ")");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        System.out.println("RunApp: stand-in server at " + ConeServer.startForApp().url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name from the manifest's launch intent, so the run follows
        // whichever activity the manifest declares.
        FragmentActivity main = start((Class<FragmentActivity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        step("first launch shows the consent dialog", main);
        // The consent dialog draws in its own window, so that window's decor view is captured
        // rather than the activity's.
        screenshot(consentDialog(main).requireDialog().getWindow().getDecorView(), "1-consent.png");

        answerConsent(main, true);
        // Answering yes starts PermissionActivity, which is built here from the intent the app
        // recorded.
        PermissionActivity grantor = start(PermissionActivity.class, nextStarted());
        step("同意; grantor asks for the permissions; the user grants them", grantor);
        grantPermissions();
        // The result is delivered by hand with request code 64 and one grant for each requested
        // permission; the results array has two entries, matching LaunchSteps.PERMISSIONS.
        grantor.onRequestPermissionsResult(64, LaunchSteps.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The splash ad counts as shown once the ad container has a child.
        LaunchSteps.waitFor(() -> ((MainActivity) main).getBinding().ad.getChildCount() > 0);
        step("the server's app config turns the splash ad on", main);
        screenshot(main.getWindow().getDecorView(), "1b-splash-ad.png");
        // More main-looper time, so the splash can finish and start the next activity.
        idle(6);

        // The intent the splash started; HomeActivity is built from it.
        Intent next = nextStarted();
        HomeActivity home = start(HomeActivity.class, next);
        step("the splash is done, Home opens on the recommend tab", home);
        ActivityHomeBinding tabs = home.getBinding();
        screenshot(home.getWindow().getDecorView(), "2-home-recommend.png");

        tap(tabs.textView2);
        step("tab 剧场 (drama library)", home);
        screenshot(home.getWindow().getDecorView(), "3-home-skits.png");

        tap(tabs.textView3);
        Intent login = nextStarted();
        // nextStarted gives null when the tab started nothing, and the message reports that case
        // as nothing.
        step("tab 福利 without a login opens " + (login == null ? "nothing" : login.getComponent().getShortClassName())
                + "; signing in to the stand-in server", home);
        LaunchSteps.signIn("13800000001");
        Thread.sleep(700); // the tabs ignore a second tap on the same view within 600 ms
        tap(tabs.textView3);
        waitForServer();
        step("tab 福利 (welfare) logged in", home);
        screenshot(home.getWindow().getDecorView(), "4-home-welfare.png");

        tap(tabs.textView4);
        waitForServer();
        step("tab 我的 (profile)", home);
        screenshot(home.getWindow().getDecorView(), "5-home-profile.png");
    }

    /** The app's server calls answer on other threads; give them a moment, then idle the main looper. */
    private static void waitForServer() throws InterruptedException {
        // One second of real time lets the background calls answer before the main looper runs
        // their callbacks.
        Thread.sleep(1000);
        idle(1);
    }

    private static void tap(View tab) {
        // Idles after the click so its work is done before the next screenshot.
        tab.performClick();
        idle(2);
    }
}
