/*
 * Checks config interfaces that ServiceFactory turns into proxies over MmkvConfigStore. A value
 * set on one proxy must be read back by a new proxy, and a LiveData getter must follow the setter
 * of its key. clearAll must return every key to its declared default. ConfigManager and
 * UserManager supply the instances the app uses. freshProxy builds an unrelated one, so a match
 * shows the value outlived the proxy that wrote it.
 */
package vallelio.app.cone.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.bytedance.sdk.commonsdk.biz.proguard.config.ConfigManager;
import com.bytedance.sdk.commonsdk.biz.proguard.config.UserManager;
import com.bytedance.sdk.commonsdk.biz.proguard.interceptor.DefaultServiceInterceptor;
import com.bytedance.sdk.commonsdk.biz.proguard.misc.MmkvConfigStore;
import com.bytedance.sdk.commonsdk.biz.proguard.service.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vallelio.app.cone.FunctionConfig;
import vallelio.app.cone.UserConfig;

@RunWith(RobolectricTestRunner.class)
public class ConfigProxyTest {

    /**
     * Each call builds a new factory, store and interceptor, so nothing read through it comes from
     * the managers' proxies.
     */
    private static <T> T freshProxy(Class<T> type) {
        return new ServiceFactory(new MmkvConfigStore(), new DefaultServiceInterceptor()).create(type);
    }

    @Test
    public void valuesWrittenThroughTheManagersAreReadBackByANewProxy() {
        FunctionConfig config = ConfigManager.getConfig();
        assertEquals(3000L, config.getOnlyICPDuration());   // @DefaultInt on a long getter
        // A long, a double and a String are written, so all three value kinds must round-trip;
        // 5000 replaces the 3000 default.
        config.setOnlyICPDuration(5000L);
        config.setPlatformExchangeRate(0.25);
        config.setYouthModePassword("1234");
        UserManager.getInstance().setAccessToken("token-1");

        FunctionConfig again = freshProxy(FunctionConfig.class);
        assertEquals(5000L, again.getOnlyICPDuration());
        assertEquals(0.25, again.getPlatformExchangeRate(), 0.0);
        assertEquals("1234", again.getYouthModePassword());
        assertEquals("token-1", freshProxy(UserConfig.class).getAccessToken());
    }

    @Test
    public void liveDataFollowsTheSetterOfItsKey() {
        UserConfig user = UserManager.get();
        LiveData<Boolean> login = user.getLoginLiveData();
        // Before any setter, the LiveData holds the getter's default, false.
        assertFalse(login.getValue());
        user.setLogin(true);
        assertTrue(login.getValue());
        // The LiveData takes its default from the getter that shares its key.
        assertTrue(user.getPersonalizedRecommendationsLiveData().getValue());
        user.setPersonalizedRecommendations(false);
        // The LiveData is fetched again here, so the value set must also reach a LiveData obtained
        // after the write.
        assertFalse(user.getPersonalizedRecommendationsLiveData().getValue());
    }

    @Test
    public void clearAllResetsEveryKeyToItsDefault() {
        UserConfig user = UserManager.getUserInfo();
        // This LiveData is taken before the writes and clearAll, so both the update and the reset
        // must reach a LiveData already handed out.
        LiveData<String> avatar = user.getAvatarLiveData();
        user.setUserId("42");
        user.setAvatar("https://app.example/a.png");
        user.setCreateTime(7L);
        assertEquals("https://app.example/a.png", avatar.getValue());

        user.clearAll();

        // After clearAll each getter gives its declared default, including non-empty ones such as
        // this user id, and a new proxy no longer sees any access token.
        assertEquals("1300000000101", user.getUserId());
        assertEquals("https://app.example/upload/avatar/default.png", avatar.getValue());
        assertEquals(0L, user.getCreateTime());
        assertNull(freshProxy(UserConfig.class).getAccessToken());
    }
}
