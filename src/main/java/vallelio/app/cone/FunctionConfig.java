/*
 * Declares app-wide feature settings as getter/setter pairs. Annotations give each entry a default
 * value and, for some entries, an explicit key. Where a plain getter and a LiveData getter carry
 * the same @Key, as with agreedPrivacyPolicy and mySkits, both expose one stored entry, so
 * observers of the LiveData can react when that value changes. @Keep holds the interface and its
 * method names through code shrinking.
 */
package vallelio.app.cone;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultBoolean;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultInt;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultString;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Key;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public  interface FunctionConfig {

    //是否显示开屏广告
    @DefaultBoolean(false)
    boolean getShowSplashAd();
    void setShowSplashAd(boolean showSplashAd);

    @Nullable
    String getInvitationCode();
    void setInvitationCode(@Nullable String invitationCode);

    //是否已同意隐私协议
    @Key("agreedPrivacyPolicy") @DefaultBoolean(false)
    boolean getAgreedPrivacyPolicy();
    /**
     * Uses the same agreedPrivacyPolicy key as the boolean getter above, so screens can observe
     * the stored consent value instead of polling it.
     */
    @Key("agreedPrivacyPolicy") @NotNull
    LiveData<Boolean> getAgreedPrivacyPolicyLiveData();
    
    void setAgreedPrivacyPolicy(boolean agreed);

    @DefaultBoolean(true) //默认仅仅显示备案号
    boolean getOnlyICPNumber();
    void setOnlyICPNumber(boolean onlyICPNumber);

    /**
     * Before any duration is stored, this reads 3000.
     */
    @DefaultInt(3000)
    long getOnlyICPDuration();
    void setOnlyICPDuration(long duration);

    double getPlatformExchangeRate();
    void setPlatformExchangeRate(double coneOneself);

    double getConeOneself();
    void setConeOneself(double coneSkit);

    @NotNull @DefaultString("https://app.example/document/aboutus.html")
    String getAboutPageUrl();
    void setAboutPageUrl(@NotNull String aboutPageUrl);

    @DefaultBoolean(false)
    boolean getYouthModeEnabled();
    void setYouthModeEnabled(boolean youthModeEnabled);

    @Nullable
    String getYouthModePassword();
    void setYouthModePassword(@Nullable String youthModePassword);

    @DefaultBoolean(false)
    boolean getAdvertisementPlayPage();
    void setAdvertisementPlayPage(boolean advertisementPlayPage);

    /**
     * Reads 0 until a frequency has been stored.
     */
    @DefaultInt(0)
    int getAdvertisementPlayPageFrequency();
    void setAdvertisementPlayPageFrequency(int advertisementPlayPageFrequency);

    @DefaultBoolean(false)
    boolean getAdvertisementSearchPage();
    void setAdvertisementSearchPage(boolean advertisementSearchPage);

    @DefaultBoolean(false)
    boolean getAdvertisementPersonalPage();
    void setAdvertisementPersonalPage(boolean advertisementPersonalPage);

    //我的短剧开关
    @Key("mySkits") @DefaultBoolean(false)
    boolean getMySkits();
    void setMySkits(boolean mySkits);
    /**
     * Uses the same mySkits key as getMySkits, so observers follow that switch as it changes.
     */
    @Key("mySkits") @NotNull
    LiveData<Boolean> getMySkitsLiveData();

}
