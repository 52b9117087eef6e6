// Stand-in for the CSJ/GroMore ads SDK (vendor repo only): mediation options of a slot.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    public boolean muted;
    public final Map<String, Object> extra = new HashMap<>();

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean m) { slot.muted = m; return this; }
        public Builder setExtraObject(String key, Object value) { slot.extra.put(key, value); return this; }
        public MediationAdSlot build() { return slot; }
    }
}
