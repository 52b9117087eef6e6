// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): copies a request id onto an error
// (plain: DJXError has no request id here).
package com.bytedance.sdk.djx.utils;

import com.bytedance.sdk.djx.model.DJXError;
import java.util.Map;

public class NetUtils {
    public static void injectReqId(DJXError error, Map<String, String> headers) { }
}
