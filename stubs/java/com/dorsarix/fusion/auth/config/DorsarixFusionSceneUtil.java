// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import com.dorsarix.fusion.auth.DorsarixFusionAuthCallBack;
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken;

public final class DorsarixFusionSceneUtil {
    private static final DorsarixFusionSceneUtil INSTANCE = new DorsarixFusionSceneUtil();
    private DorsarixFusionAuthCallBack fusionAuthCallBack;
    private DorsarixFusionAuthToken authToken = new DorsarixFusionAuthToken();
    private ComponentCallBack callBack = (activity, success, cancel) -> { };

    /** Told the result of an SDK page (the graphic captcha). */
    public interface ComponentCallBack {
        void onCompontResult(Activity activity, boolean success, boolean cancel);
    }

    public static DorsarixFusionSceneUtil getInstance() {
        return INSTANCE;
    }

    public DorsarixFusionAuthCallBack getFusionAuthCallBack() {
        return fusionAuthCallBack;
    }

    public void setFusionAuthCallBack(DorsarixFusionAuthCallBack cb) {
        fusionAuthCallBack = cb;
    }

    public DorsarixFusionAuthToken getAuthToken() {
        return authToken;
    }

    public void setAuthToken(DorsarixFusionAuthToken token) {
        authToken = token;
    }

    public ComponentCallBack getCallBack() {
        return callBack;
    }

    public void setOtherPhoneLogin(boolean allowed) {
    }

    public void setIntercept(boolean intercept) {
    }

    public String getAuthSchemeCode() {
        return "";
    }

    public int getActivityOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public String getCapchatId() {
        return "";
    }

    public String getCapchatKey() {
        return "";
    }
}
