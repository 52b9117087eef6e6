// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): server host. The SDK's story server can't be
// had: the host is the system property nov.api.baseUrl (unset: requests fail with an error).
package com.bytedance.sdk.djx.net;

public class ApiConstants {
    public static String getHostWithPath() {
        return System.getProperty("nov.api.baseUrl", "");
    }
}
