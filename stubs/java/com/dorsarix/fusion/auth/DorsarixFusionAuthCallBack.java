// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth;

import com.dorsarix.fusion.auth.error.DorsarixFusionEvent;
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken;

public interface DorsarixFusionAuthCallBack {
    void onSDKTokenAuthSuccess();

    void onSDKTokenAuthFailure(DorsarixFusionAuthToken token, DorsarixFusionEvent event);

    DorsarixFusionAuthToken onSDKTokenUpdate();

    String onGetPhoneNumberForVerification(String phone, DorsarixFusionEvent event);

    void onVerifySuccess(String token, String nodeName, DorsarixFusionEvent event);

    void onHalfWayVerifySuccess(String token, String maskToken, DorsarixFusionEvent event, HalfWayVerifyResult result);

    void onVerifyFailed(DorsarixFusionEvent event, String msg);

    void onTemplateFinish(DorsarixFusionEvent event);

    void onAuthEvent(DorsarixFusionEvent event);

    void onVerifyInterrupt(DorsarixFusionEvent event);
}
