/*
 * Starts HomeActivity against a new ConeServer and checks its bottom tabs. The first tab's
 * fragment exists from the start, and each other tab adds its fragment on first selection. Later
 * switches hide and show fragments instead of replacing them. The profile and welfare tabs react
 * to the login flag, and Back must be pressed twice within two seconds to finish. Tabs are clicked
 * through the activity's binding and the main looper is idled after each click. Welfare data
 * arrives on other threads, so that test polls with LaunchSteps.waitFor.
 */
package vallelio.app.cone.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static vallelio.app.cone.launch.LaunchSteps.idle;
import static vallelio.app.cone.launch.LaunchSteps.nextStarted;
import static vallelio.app.cone.launch.LaunchSteps.start;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager;
import com.bytedance.sdk.commonsdk.biz.proguard.drama.DramaSplash;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.cone.ConeServer;
import vallelio.app.cone.databinding.ActivityHomeBinding;
import vallelio.app.cone.databinding.FragmentSkitsBinding;
import vallelio.app.cone.databinding.FragmentUserBinding;
import vallelio.app.cone.databinding.FragmentWelfareBinding;
import vallelio.app.cone.ui.home.HomeActivity;
import vallelio.app.cone.ui.home.ReferralFragment;
import vallelio.app.cone.ui.home.SkitsFragment;
import vallelio.app.cone.ui.home.user.UserFragment;
import vallelio.app.cone.ui.home.welfare.WelfareFragment;
import vallelio.app.cone.ui.home.welfare.WelfareViewModel;
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.ButtonStyle;
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.IconType;
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.TaskCardInfo;
import vallelio.app.cone.ui.home.welfare.WelfareViewModel.WelfareCardInfo;
import vallelio.app.cone.ui.login.LoginActivity;

/** HomeActivity's four tabs, each fragment's first state, and leaving with two Back presses. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;
    private ActivityHomeBinding ui;

    @Before
    public void startHome() throws Exception {
        // Every test gets its own server; DramaSplash.status() is called and one second of looper
        // time is idled before Home is started.
        ConeServer.startForApp();
        DramaSplash.INSTANCE.status();
        idle(1);
        home = start(HomeActivity.class, null);
        ui = home.getBinding();
    }

    /**
     * After the click, two seconds of looper time let the fragment transaction and the work it
     * posts finish.
     */
    private void tap(View tab) {
        tab.performClick();
        idle(2);
    }

    /**
     * Tests read index 0 as the first tab's fragment and index 1 as the one the latest tap added.
     */
    private List<Fragment> tabs() {
        return home.getSupportFragmentManager().getFragments();
    }

    @Test
    public void tabsSwitchAddingEachFragmentOnceThenShowingAndHiding() {
        // At start only ReferralFragment exists and the first tab view is selected.
        assertEquals(1, tabs().size());
        Fragment referral = tabs().get(0);
        assertTrue(referral instanceof ReferralFragment);
        assertTrue(ui.textView1.isSelected());

        // The second tab adds SkitsFragment and hides ReferralFragment rather than removing it;
        // going back keeps the count at two, so both fragments are reused.
        tap(ui.textView2);
        assertEquals(2, tabs().size());
        assertTrue(referral.isHidden());
        assertTrue(tabs().get(1) instanceof SkitsFragment);
        assertFalse(ui.textView1.isSelected());
        assertTrue(ui.textView2.isSelected());

        tap(ui.textView1);
        assertEquals(2, tabs().size());
        assertFalse(referral.isHidden());
        assertTrue(tabs().get(1).isHidden());
        assertTrue(ui.textView1.isSelected());
        assertFalse(ui.textView2.isSelected());
    }

    @Test
    public void recommendTabShowsTheFeedWidget() {
        ReferralFragment referral = (ReferralFragment) tabs().get(0);
        // ReferralFragment holds exactly one child fragment.
        assertEquals(1, referral.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void librariesTabShowsCategoriesAndDramasFromTheCatalog() {
        tap(ui.textView2);
        FragmentSkitsBinding skits = ((SkitsFragment) tabs().get(1)).getBinding();
        // The category list has more than two entries with more than one row laid out, and the
        // drama list is non-empty.
        assertTrue(skits.primaryList.getAdapter().getItemCount() > 2);
        assertTrue(skits.primaryList.getChildCount() > 1); // more than one category on screen
        assertTrue(skits.secondaryList.getAdapter().getItemCount() > 0);
    }

    @Test
    public void profileTabLoggedOutShowsTheLoginButton() {
        // Logged out, the profile tab shows the action button and hides the user name.
        UserManager.get().setLogin(false);
        tap(ui.textView4);
        FragmentUserBinding user = ((UserFragment) tabs().get(1)).getBinding();
        assertEquals(View.VISIBLE, user.actionButton.getVisibility());
        assertEquals(View.GONE, user.tvUserName.getVisibility());
    }

    @Test
    public void welfareTabLoggedOutOpensLogin() {
        UserManager.get().setLogin(false);
        tap(ui.textView3);
        // Logged out, the welfare tab starts LoginActivity instead of switching, so no fragment is
        // added and the tab stays unselected.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, tabs().size());
        assertFalse(ui.textView3.isSelected());
    }

    @Test
    public void welfareTabLoggedInShowsBalancesAndTasksFromTheServer() throws Exception {
        // A new phone is a new user with no balance, so gold shows 0 and cash 0.00.
        LaunchSteps.signIn("13800000077");

        tap(ui.textView3);

        FragmentWelfareBinding welfare = ((WelfareFragment) tabs().get(1)).getBinding();
        // Waits for both the task list and the gold-coin view, which fill in from server replies
        // on other threads.
        LaunchSteps.waitFor(() -> welfare.welfareList.getAdapter().getItemCount() > 0
                && welfare.goldCoin.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, welfare.goldCoin.getRoot().getVisibility());
        assertEquals("0", welfare.goldCoin.valueView.getText().toString());
        assertEquals("0.00", welfare.cash.valueView.getText().toString());
        assertEquals(1, welfare.welfareList.getAdapter().getItemCount());
        // The single card from the activity-scoped WelfareViewModel lists four tasks in this
        // order. The first gets the CONSPICUOUS button and the last the NORMAL one, and the third
        // pays CASH of 0.05.
        WelfareCardInfo card = (WelfareCardInfo) home.viewModelProvider().get(WelfareViewModel.class).cards().getValue().get(0);
        List<TaskCardInfo> tasks = card.tasks();
        assertEquals(List.of("每日签到", "看完一集短剧", "看广告", "分享APP"), tasks.stream().map(TaskCardInfo::title).collect(Collectors.toList()));
        assertEquals(ButtonStyle.CONSPICUOUS, tasks.get(0).style());
        assertEquals(ButtonStyle.NORMAL, tasks.get(3).style());
        assertEquals(IconType.CASH, tasks.get(2).info().getType());
        assertEquals(0.05, tasks.get(2).info().amount(), 1e-9);
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeave() throws Exception {
        // The first press only shows the exit toast.
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // After 2.1 s, past the two-second window, the next press counts as a first press again;
        // resetting ShadowToast ensures the check sees a newly shown toast.
        Thread.sleep(2100);
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A press within two seconds of the previous one finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
