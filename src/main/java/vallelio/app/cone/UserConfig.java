/*
 * Declares the stored profile of the signed-in user, its tokens and per-user switches as annotated
 * getter/setter pairs. Several entries, such as login, userName, avatar, levelName and youthMode,
 * also have a LiveData getter under the same @Key, so views can watch those values change. The
 * @Clear method acts on the whole set of entries instead of a single key.
 */
package vallelio.app.cone;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;

import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Clear;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultBoolean;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultLong;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.DefaultString;
import com.bytedance.sdk.commonsdk.biz.proguard.preferences.Key;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface UserConfig {

    /**
     * Before an id is stored, this returns the fixed default rather than null, so a null check
     * alone does not show whether an id was ever saved.
     */
    @DefaultString("1300000000101")
    @Nullable
    String getUserId();
    void setUserId(@Nullable String userId);

    @Key("login") @DefaultBoolean(false)
    boolean getLogin();
    void setLogin(boolean login);

    /**
     * Reads the same login key as getLogin, so observers can follow changes to the sign-in state.
     */
    @Key("login") @NotNull
    LiveData<Boolean> getLoginLiveData();

    @Nullable
    String getAccount();
    void setAccount(@Nullable String account);

    @Key("userName")
    @Nullable String getUserName();
    void setUserName(@Nullable String userName);

    @Key("userName") @NotNull
    LiveData<String> getUserNameLiveData();

    @Nullable
    String getRealName();
    void setRealName(@Nullable String realName);

    @Nullable
    String getIdCardNumber();
    void setIdCardNumber(@Nullable String idCardNumber);

    @Nullable
    String getPhone();
    void setPhone(@Nullable String phone);

    @Key("phone") @NotNull
    LiveData<String> getPhoneLiveData();

    @Key("avatar") @DefaultString("https://app.example/upload/avatar/default.png")
    @Nullable //用户头像
    String getAvatar();
    void setAvatar(@Nullable String avatar);

    @Key("avatar") @NotNull
    LiveData<String> getAvatarLiveData();


    @Key("levelName")
    @Nullable
    String getLevelName();
    void setLevelName(@Nullable String levelName);
    /**
     * Shares the levelName key with the getter above.
     */
    @Key("levelName") @NotNull
    LiveData<String> getLevelNameLiveData();

    @Nullable
    String getLevelIcon();
    void setLevelIcon(@Nullable String levelIcon);

    @Key("levelIcon") @NotNull
    LiveData<String> getLevelIconLiveData();

    @Nullable
    String getAccessToken();
    void setAccessToken(@Nullable String token);
    @Nullable
    String getRefreshToken();
    void setRefreshToken(@Nullable String token);

    @DefaultBoolean(false)
    boolean getBeInvited();
    void setBeInvited(boolean beInvited);

    @Key("beInvited") @NotNull
    LiveData<Boolean> getBeInvitedLiveData();

    //是否开启青少年模式
    @Key("youthMode") @DefaultBoolean(false)
    boolean getYouthMode();
    void setYouthMode(boolean youthMode);

    @Key("youthMode") @NotNull
    LiveData<Boolean> getYouthModeLiveData();

    //个性化推荐
    @Key("personalizedRecommendations") @DefaultBoolean(true)
    boolean getPersonalizedRecommendations();
    void setPersonalizedRecommendations(boolean personalizedRecommendations);
    @Key("personalizedRecommendations") @NotNull
    LiveData<Boolean> getPersonalizedRecommendationsLiveData();

    /**
     * 259200000 equals 3 × 24 × 60 × 60 × 1000, which is three days when counted in milliseconds.
     */
    @DefaultLong(259200000)
    long getInvitationCodeTimeout();
    void setInvitationCodeTimeout(long invitationCodeTimeout);

    /**
     * Keyed as invitationCode, and the LiveData getter below uses that key as well, so both read
     * one entry.
     */
    @Key("invitationCode")
    @Nullable
    String getInvitationCode();
    void setInvitationCode(@Nullable String invitationCode);
    @Key("invitationCode") @NotNull
    LiveData<String> getInvitationCodeLiveData();

    long getCreateTime();
    void setCreateTime(long createTime);

    @Clear
    void clearAll();
}
