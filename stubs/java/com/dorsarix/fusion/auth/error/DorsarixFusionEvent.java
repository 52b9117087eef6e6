// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.error;

public class DorsarixFusionEvent {
    private final String code;
    private final String msg;

    public DorsarixFusionEvent(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DorsarixFusionEvent(" + code + ", " + msg + ")";
    }
}
