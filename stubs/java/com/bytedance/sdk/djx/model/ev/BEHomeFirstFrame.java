// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): bus event.
package com.bytedance.sdk.djx.model.ev;

import com.bytedance.sdk.djx.model.SourceMode;
import com.bytedance.sdk.djx.utils.bus.BusEvent;

public class BEHomeFirstFrame extends BusEvent {
    public SourceMode mSource;
    public int mPosition;
}
