// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.graphauth;

public final class FusionGraphManager {
    public static void setUiManagerId(String id) {
    }
}
