// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the vendor console
// only, not on Maven Central), which the phone-verification SDK uses: only the members the project calls.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
