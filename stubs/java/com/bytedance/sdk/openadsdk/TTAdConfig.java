// Stand-in for the CSJ/GroMore ads SDK (com.pangle.cn:ads-sdk-pro, vendor repo only): init options.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }
        public TTAdConfig build() { return new TTAdConfig(appId); }
    }
}
