// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): the price an ad was shown at.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String ecpm;
    private final String slotId;

    public MediationAdEcpmInfo(String ecpm, String slotId) {
        this.ecpm = ecpm;
        this.slotId = slotId;
    }

    public String getEcpm() { return ecpm; }
    /**
     * Fixed here; the real one names the network that served the ad.
     */
    public String getSdkName() { return "pangle"; }
    public String getSlotId() { return slotId; }
    public String getRequestId() { return "stand-in"; }
}
