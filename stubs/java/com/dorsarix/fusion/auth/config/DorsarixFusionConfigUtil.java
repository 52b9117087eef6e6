// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.config;

public final class DorsarixFusionConfigUtil {
    public static String f = "";
    public static String g = "";
    public static boolean l;
    public static boolean umTokenEnabled;
}
