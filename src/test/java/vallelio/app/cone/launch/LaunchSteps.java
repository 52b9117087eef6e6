/*
 * Static helpers that act as a user from launch to Home and let the main looper run until the app
 * catches up. idle advances Robolectric's main-looper clock without real time passing. waitFor
 * mixes idling with real sleeps, because server and SDK answers come from other threads. signIn
 * leaves the token and login flag in UserManager, the state later client calls and screens read.
 * The remaining helpers reach started intents, views and the consent dialog, and screenshot
 * renders a view to a PNG.
 */
package vallelio.app.cone.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.bytedance.sdk.commonsdk.biz.proguard.client.CallUtilsKt;
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager;
import com.bytedance.sdk.commonsdk.biz.proguard.login.LoginResult;
import com.bytedance.sdk.commonsdk.biz.proguard.model.LoginRequest;
import com.bytedance.sdk.commonsdk.biz.proguard.z1.ConeApiHolder;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import vallelio.app.cone.MainActivity;
import vallelio.app.cone.ui.dialog.DoubleConfirmationDialog;

/** What a user does on the way from the launcher to Home, and waiting for the app; shared by the tests and RunApp. */
public final class LaunchSteps {
    /**
     * Public so callers can use the same set that grantPermissions grants.
     */
    public static final String[] PERMISSIONS =
            {Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE};

    private LaunchSteps() {}

    public static void idle(long seconds) {
        // Runs main-looper tasks due within the given seconds of the looper clock; no real time
        // passes, so work on other threads may still be unfinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper until [done] holds (server and SDK answers come on other threads); fails after 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Each pass idles before checking, so a result posted from another thread is delivered
        // first. The 10 ms sleep gives those threads real time, and a condition already true
        // returns after one pass.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /** Signs [phone] in on the stand-in server (a new phone is a new user) and the short-drama SDK, as the login screen leaves it. */
    public static void signIn(String phone) {
        // The verified: prefix is what lets the server accept the phone; a bare phone is refused
        // with 4001.
        LoginRequest request = new LoginRequest("verified:" + phone, 0);
        LoginResult result = CallUtilsKt.call(ConeApiHolder.INSTANCE.getApi().login(request));
        // Token and flag are both set because the flag alone is not enough: a request without a
        // token the server issued gets 401.
        UserManager.get().setAccessToken(result.getAccessToken());
        UserManager.get().setLogin(true);
        IDJXService djx = DJXSdk.service();
        // The SDK login uses a string signed over this user's ouid from the server with fixed key
        // and nonce values; its callback does nothing.
        djx.login(djx.getSignString("key", "nonce", 0, Map.of("ouid", result.getUserInfo().getOuid())), ignored());
    }

    /** A short-drama SDK callback whose answer the step does not read. */
    public static <T> IDJXService.IDJXCallback<T> ignored() {
        // Both callbacks are empty, so success and error are dropped alike.
        return new IDJXService.IDJXCallback<>() {
            @Override public void onSuccess(T data, DJXOthers others) {}
            @Override public void onError(DJXError error) {}
        };
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible; one second of idling
        // then lets posted work run.
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(1);
        return activity;
    }

    /** The next activity the app started (through any activity or fragment), or null. */
    public static Intent nextStarted() {
        // Each call takes the returned intent out of the application's started-activity queue, so
        // a second call gives the next one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view under [v] (depth first) whose text starts with [text], or null. */
    public static View withText(View v, String text) {
        // A TextView is tested before any descent, and children are searched in index order.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static DoubleConfirmationDialog<?> consentDialog(FragmentActivity activity) {
        // The first DoubleConfirmationDialog among the activity's fragments, or null when none is
        // added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof DoubleConfirmationDialog) return (DoubleConfirmationDialog<?>) f;
        return null;
    }

    /** Taps "同意" (the dialog's second button) or "不同意" (its first). */
    public static void answerConsent(FragmentActivity activity, boolean agree) {
        DoubleConfirmationDialog<?> dialog = consentDialog(activity);
        (agree ? dialog.getBinding().buttonSecond : dialog.getBinding().buttonFirst).performClick();
        idle(1);
    }

    /** After consent and permissions: the server's app config (another thread) turns the splash ad on; it closes after 5 s. */
    public static void splash(MainActivity main) throws InterruptedException {
        // Waits until the ad container has a child, then idles 6 s of looper time, past the 5 s
        // after which the ad closes.
        waitFor(() -> main.getBinding().ad.getChildCount() > 0);
        idle(6);
    }

    public static void grantPermissions() {
        // Grants the permissions on the application's shadow, so later permission checks see them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    public static File screenshot(View view, String name) throws Exception {
        // A view never laid out has zero width, so it is measured and laid out at exactly 1080 by
        // 1920 before drawing; a view already laid out keeps its size.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // PNG is lossless, so the quality of 100 passed below does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory. The folder is created if missing, and a file with the
        // same name is overwritten.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the path and pixel size so the file can be found after the run.
        System.out.println("screenshot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        return file;
    }
}
