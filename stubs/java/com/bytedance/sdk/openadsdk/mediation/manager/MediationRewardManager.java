// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): mediation state of a reward ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();
}
