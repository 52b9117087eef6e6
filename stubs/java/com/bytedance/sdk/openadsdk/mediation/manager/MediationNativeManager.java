// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): mediation state of a native ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
