// Stand-in for the Geetest captcha v4 bundled with Aliyun's auth SDK (com.geetest.gtcaptcha4.alicom,
// AAR from the vendor console only, not on Maven Central): only the members the project calls.
// The captcha needs Geetest's server: verifyWithCaptcha fails at once with its network error.
package com.geetest.gtcaptcha4.alicom;

import android.content.Context;
import android.content.res.Configuration;

public class AlicomCaptcha4Client {
    private OnFailureListener failure;

    public interface OnSuccessListener {
        void onSuccess(boolean isSuccess, String result);
    }

    public interface OnFailureListener {
        void onFailure(String error);
    }

    public static AlicomCaptcha4Client getClient(Context context) {
        return new AlicomCaptcha4Client();
    }

    public AlicomCaptcha4Client init(String captchaId, AlicomCaptcha4Config config) {
        return this;
    }

    /**
     * The listener is dropped in this stub, so no success is ever reported; the library's client
     * calls it once the user passes the captcha.
     */
    public AlicomCaptcha4Client addOnSuccessListener(OnSuccessListener l) {
        return this;
    }

    public AlicomCaptcha4Client addOnFailureListener(OnFailureListener l) {
        failure = l;
        return this;
    }

    public void verifyWithCaptcha() {
        if (failure != null) failure.onFailure("{\"code\":\"-14101\",\"msg\":\"network unavailable\"}");
    }

    public void configurationChanged(Configuration config) {
    }

    public void destroy() {
    }
}
