// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The captcha check asks the vendor's server, which can't be reached here: it always fails.
package com.dorsarix.fusion.auth.net;

public final class FusionRequestUtils {
    public static VerifyGraphTokenResult verifyGraphToken(String body) {
        return new VerifyGraphTokenResult(false, "-1");
    }

    public static String getReuestId() {
        return "";
    }
}
