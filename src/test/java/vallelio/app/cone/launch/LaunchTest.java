/*
 * Starts MainActivity as the launcher does and checks where it leads: the consent dialog, the
 * permission screen, the splash ad and then Home, or the youth mode lock screen. Each test first
 * sets up stored config flags and permission grants, then answers dialogs through LaunchSteps and
 * inspects the next started intent. After that it checks whether MainActivity is finishing and
 * whether consent was stored. One test drives WebActivity directly to check how an agreement page
 * takes its title and handles a page with no url.
 */
package vallelio.app.cone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vallelio.app.cone.launch.LaunchSteps.answerConsent;
import static vallelio.app.cone.launch.LaunchSteps.consentDialog;
import static vallelio.app.cone.launch.LaunchSteps.grantPermissions;
import static vallelio.app.cone.launch.LaunchSteps.idle;
import static vallelio.app.cone.launch.LaunchSteps.nextStarted;
import static vallelio.app.cone.launch.LaunchSteps.splash;
import static vallelio.app.cone.launch.LaunchSteps.start;
import static vallelio.app.cone.launch.LaunchSteps.waitFor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaSplash;
import com.github.dfqin.grantor.PermissionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.cone.ConeServer;
import vallelio.app.cone.MainActivity;
import vallelio.app.cone.R;
import vallelio.app.cone.ui.home.HomeActivity;
import vallelio.app.cone.ui.setting.YouthModeOpenActivity;
import vallelio.libs.jsbridge.WebActivity;

/** MainActivity from the launcher: consent, permissions, the SDK start and the splash ad, to Home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static void assertStarted(Class<?> cls) {
        // Takes the next started intent off the queue, so each call checks one start and a second
        // call sees the one after it.
        Intent intent = nextStarted();
        // The message names the expected class when nothing was started at all.
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Before
    public void startServer() throws Exception {
        // Started before every test, so the splash and config values come from this server.
        ConeServer.startForApp();
    }

    @Test
    public void agreeWithPermissionsGrantedOpensHomeAndStoresConsent() throws Exception {
        // Granting permissions before the start skips the permission screen, so agreeing leads
        // straight to the splash.
        grantPermissions();
        MainActivity main = start(MainActivity.class, null);
        assertNotNull(consentDialog(main));

        answerConsent(main, true);
        // Home is started only after the splash step, so the checks below come after it.
        splash(main);

        assertStarted(HomeActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(ConfigManager.getConfig().getAgreedPrivacyPolicy());
        // The splash must end with its status value SUCCESS.
        assertEquals(DramaSplash.Status.SUCCESS, DramaSplash.INSTANCE.status().getValue());
    }

    @Test
    public void consentTextLinksOpenTheAgreementsInWebActivity() {
        MainActivity main = start(MainActivity.class, null);
        // The consent text lives in view w2 of the dialog's view.
        TextView text = consentDialog(main).requireView().findViewById(R.id.w2);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link spans exactly the text 《用户协议》.
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());

        // Clicking the second link must start WebActivity with the privacy page url and the title
        // 《隐私政策》 as extras.
        links[1].onClick(text);

        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/document/privacy.html", web.getStringExtra("url"));
        assertEquals("《隐私政策》", web.getStringExtra("title"));
    }

    @Test
    public void agreementPageTakesItsTitleFromThePageAndAPageWithoutUrlClosesOnBack() {
        WebActivity web = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://docs.example/document/privacy.html").putExtra("title", "《隐私政策》").putExtra("showTitle", true));
        TextView title = web.getFragment().getBinding().titleBar.tvTitle;
        // A setTitle call whose JSON has a title and isShow true replaces the title bar text.
        web.getFragment().getWv().callHandler("setTitle", "{\"title\":\"隐私政策\",\"isShow\":true}", "1");
        assertEquals("隐私政策", title.getText().toString());
        // An empty payload and a payload with no title both leave the title as it was.
        web.getFragment().getWv().callHandler("setTitle", "", "2");
        web.getFragment().getWv().callHandler("setTitle", "{\"isShow\":false}", "3");
        assertEquals("隐私政策", title.getText().toString());

        // An empty url extra gives a page that finishes the activity on back.
        WebActivity blank = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", ""));
        blank.onBackPressed();
        assertTrue(blank.isFinishing());
    }

    @Test
    public void declineEndsTheLaunch() {
        grantPermissions();
        MainActivity main = start(MainActivity.class, null);

        // Declining finishes MainActivity, starts nothing, and leaves consent unstored.
        answerConsent(main, false);

        assertTrue(main.isFinishing());
        assertNull(nextStarted());
        assertFalse(ConfigManager.getConfig().getAgreedPrivacyPolicy());
    }

    @Test
    public void permissionsGrantedInGrantorsScreenGoOnToHome() throws Exception {
        // Permissions are not granted yet, so agreeing starts PermissionActivity instead of the
        // splash.
        MainActivity main = start(MainActivity.class, null);
        answerConsent(main, true);
        Intent ask = nextStarted();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        PermissionActivity grantor = start(PermissionActivity.class, ask);

        grantPermissions();
        // The grant happens first so the system check agrees with the result passed in: request
        // code 64 with a granted value for each requested permission.
        grantor.onRequestPermissionsResult(64, LaunchSteps.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        splash(main);

        assertStarted(HomeActivity.class);
        assertTrue(ConfigManager.getConfig().getAgreedPrivacyPolicy());
    }

    @Test
    public void deniedPermissionsToastAndEndTheLaunchWithoutStoringConsent() {
        MainActivity main = start(MainActivity.class, null);
        answerConsent(main, true);
        PermissionActivity grantor = start(PermissionActivity.class, nextStarted());

        // Both permissions are denied, and the dialog that follows is answered with its negative
        // button.
        grantor.onRequestPermissionsResult(64, LaunchSteps.PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Lets the queued toast and finish run before the checks.
        idle(1);

        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        // Consent is not stored after a denial even though the user agreed.
        assertFalse(ConfigManager.getConfig().getAgreedPrivacyPolicy());
    }

    @Test
    public void secondLaunchSkipsTheDialog() throws Exception {
        // Stored consent makes the launch skip the dialog and go through the splash to Home.
        ConfigManager.getConfig().setAgreedPrivacyPolicy(true);
        grantPermissions();

        MainActivity main = start(MainActivity.class, null);
        splash(main);

        assertNull(consentDialog(main));
        assertStarted(HomeActivity.class);
    }

    @Test
    public void youthModeGoesToItsLockScreen() {
        // With youth mode on, the launch skips consent and permissions and goes to
        // YouthModeOpenActivity.
        ConfigManager.getConfig().setYouthModeEnabled(true);

        MainActivity main = start(MainActivity.class, null);

        assertNull(consentDialog(main));
        assertStarted(YouthModeOpenActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void serversConfigShowsTheSplashAdUntilItClosesThenHome() throws Exception {
        ConfigManager.getConfig().setAgreedPrivacyPolicy(true);
        grantPermissions();

        MainActivity main = start(MainActivity.class, null);
        // The splash adds one child to the ad container and starts nothing while it shows.
        waitFor(() -> main.getBinding().ad.getChildCount() == 1);
        assertNull(nextStarted());
        // The server's config gives an exchange rate and share whose product is 100.0 × 0.5, that
        // is 50.
        assertEquals(100.0 * 0.5, ConfigManager.getConfig().getPlatformExchangeRate() * ConfigManager.getConfig().getConeOneself(), 0);

        // After idle(6) the ad has closed, its container is empty, and Home is started.
        idle(6);

        assertEquals(0, main.getBinding().ad.getChildCount());
        assertStarted(HomeActivity.class);
    }
}
