// Stand-in for the DJX short-drama SDK (vendor repo only): init options.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public final IDJXPrivacyController privacyController;

    private DJXSdkConfig(Builder b) {
        privacyController = b.privacyController;
    }

    public static class Builder {
        private IDJXPrivacyController privacyController;

        public Builder debug(boolean debug) { return this; }
        public Builder privacyController(IDJXPrivacyController c) { privacyController = c; return this; }
        public DJXSdkConfig build() { return new DJXSdkConfig(this); }
    }
}
