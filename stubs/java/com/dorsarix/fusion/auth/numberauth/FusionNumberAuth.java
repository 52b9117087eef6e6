// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.numberauth;

public class FusionNumberAuth {
    public void b() {
    }

    public void e() {
    }

    public String getCurrentCarrierName() {
        return "unknown";
    }
}
