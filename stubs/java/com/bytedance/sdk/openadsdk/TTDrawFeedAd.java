// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): a full-screen feed ad.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public interface TTDrawFeedAd extends TTNativeAd {
    MediationNativeManager getMediationManager();

    void setExpressRenderListener(ExpressRenderListener listener);

    void render();
}
