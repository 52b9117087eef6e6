// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the vendor console
// only, not on Maven Central), which the phone-verification SDK uses: only the members the project calls.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    public static class Builder {
        /**
         * Drops the layout and delegate in this stub, so onViewCreated is never called, unlike the
         * library, which calls it on the inflated view.
         */
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
