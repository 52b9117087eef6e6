// Stand-in for the DJX short-drama SDK (vendor repo only): host-made ad slots between episodes.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.IDJXCustomView;
import java.util.List;

public abstract class IDJXDramaAdCustomProvider {
    public List<Integer> getDetailDrawAdPositions() { return null; }
    public IDJXCustomView getDetailAdDrawView() { return null; }
}
