// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): network client. Small working replacement:
// post() gives a form POST builder (see NetBuilder.go).
package com.bytedance.sdk.djx.net;

import com.bytedance.sdk.djx.net.req.k.OkPostBuilder;
import java.util.HashMap;
import java.util.Map;

public class NetClient {
    public static OkPostBuilder post() {
        return new OkPostBuilder();
    }

    public static Map<String, String> getCommonParams() {
        return new HashMap<>();
    }
}
