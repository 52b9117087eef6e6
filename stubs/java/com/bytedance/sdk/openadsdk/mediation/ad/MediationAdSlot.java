// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): mediation options of a slot
// (a stand-in ad does not depend on them).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public Builder setMuted(boolean m) { return this; }
        public Builder setExtraObject(String key, Object value) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
