// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): what to load.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    public String codeId;
    public String userId;
    public int width;
    public int height;
    public int orientation;
    public MediationAdSlot mediationAdSlot;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String id) { slot.codeId = id; return this; }
        public Builder setUserID(String id) { slot.userId = id; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.width = w; slot.height = h; return this; }
        public Builder setOrientation(int o) { slot.orientation = o; return this; }
        public Builder setMediationAdSlot(MediationAdSlot m) { slot.mediationAdSlot = m; return this; }
        public AdSlot build() { return slot; }
    }
}
