// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the vendor console
// only, not on Maven Central), which the phone-verification SDK uses: only the members the project calls.
// The one-tap page's look; the page can't show here, so the builder keeps nothing.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return this; }
        public Builder hiddenLoginText(boolean v) { return this; }
        public Builder hiddenNumberCountry(boolean v) { return this; }
        public Builder hiddenSwtichLogin(boolean v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumberSizeDp(int v) { return this; }
        public Builder setNumberLayoutGravity(int v) { return this; }
        public Builder setNumberFieldOffsetX(int v) { return this; }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setStatusBarHidden(boolean v) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setHiddenLoading(boolean v) { return this; }
        public Builder setAppPrivacyColor(int normal, int flag) { return this; }
        public Builder setPrivacyOffsetY(int v) { return this; }
        public Builder setPrivacyTextSizeDp(int v) { return this; }
    }
}
