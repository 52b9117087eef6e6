// Stand-in for Alibaba Cloud HTTPDNS (Aliyun's repo only, not on Maven Central): its network type
// (plain: 0, unknown).
package com.alibaba.sdk.android.httpdns.network;

public class NetworkDetector {
    private static final NetworkDetector INSTANCE = new NetworkDetector();

    public static NetworkDetector getInstance() {
        return INSTANCE;
    }

    public int getNetworkType() {
        return 0;
    }
}
