// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The carrier one-tap page's model. The page can't show here (no SIM, no carrier gateway), so the
// stand-in scene never hands one out; the settings go nowhere.
package com.dorsarix.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

public class FusionNumberAuthModel {
    private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();

    public AuthUIConfig.Builder getBuilder() {
        return builder;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void setUiClickListener(AuthUIControlClickListener listener) {
    }

    public void otherPhoneLogin() {
    }
}
