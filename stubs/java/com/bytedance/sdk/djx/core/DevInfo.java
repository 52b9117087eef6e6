// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): device/site info.
package com.bytedance.sdk.djx.core;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXPrivacyController;

public class DevInfo {
    public static String sSiteId = "";

    public static IDJXPrivacyController getPrivacyController() {
        IDJXPrivacyController c = DJXSdk.getConfig() == null ? null : DJXSdk.getConfig().privacyController;
        return c != null ? c : new IDJXPrivacyController() { };
    }
}
