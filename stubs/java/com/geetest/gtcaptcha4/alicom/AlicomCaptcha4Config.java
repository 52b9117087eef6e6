// Stand-in for the Geetest captcha v4 bundled with Aliyun's auth SDK (com.geetest.gtcaptcha4.alicom,
// AAR from the vendor console only, not on Maven Central): only the members the project calls.
package com.geetest.gtcaptcha4.alicom;

public class AlicomCaptcha4Config {
    /**
     * Every setter in this stub drops its value and build() returns an empty config, unlike the
     * library's builder, which keeps them.
     */
    public static class Builder {
        public Builder setDebug(boolean v) { return this; }
        public Builder setLanguage(String v) { return this; }
        public Builder setTimeOut(int v) { return this; }
        public Builder setCanceledOnTouchOutside(boolean v) { return this; }

        public AlicomCaptcha4Config build() {
            return new AlicomCaptcha4Config();
        }
    }
}
