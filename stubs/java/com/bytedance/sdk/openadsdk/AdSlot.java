// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): what to load. A stand-in ad
// does not depend on the user id, orientation or mediation options.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public String codeId;
    public int width;
    public int height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String id) { slot.codeId = id; return this; }
        public Builder setUserID(String id) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.width = w; slot.height = h; return this; }
        public Builder setOrientation(int o) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot m) { return this; }
        public AdSlot build() { return slot; }
    }
}
