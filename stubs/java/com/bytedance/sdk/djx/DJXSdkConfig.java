// Stand-in for the DJX short-drama SDK (vendor repo only): init options.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    public final boolean debug;
    public final IDJXPrivacyController privacyController;

    private DJXSdkConfig(Builder b) {
        debug = b.debug;
        privacyController = b.privacyController;
    }

    public static class Builder {
        private boolean debug;
        private IDJXPrivacyController privacyController;

        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder privacyController(IDJXPrivacyController c) { privacyController = c; return this; }
        public DJXSdkConfig build() { return new DJXSdkConfig(this); }
    }
}
