// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.net;

public class VerifyGraphTokenResult {
    private final boolean success;
    private final String code;
    private final Data data = new Data();

    public VerifyGraphTokenResult(boolean success, String code) {
        this.success = success;
        this.code = code;
    }

    public static class Data {
        public String getVerifyResult() {
            return null;
        }
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }
}
