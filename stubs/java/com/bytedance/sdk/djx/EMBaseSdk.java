// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): the SDK entry the Nov bridge asks for the
// shared service; it is DJXSdk's.
package com.bytedance.sdk.djx;

public final class EMBaseSdk {
    public static IDJXService service() {
        return DJXSdk.service();
    }
}
