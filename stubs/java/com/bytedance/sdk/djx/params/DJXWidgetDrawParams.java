// Stand-in for the DJX short-drama SDK (vendor repo only): options of the draw (feed) widget.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

public class DJXWidgetDrawParams {
    public IDJXDrawListener listener;
    public IDJXDramaDetailDelegate detailDelegate;

    public static DJXWidgetDrawParams obtain() { return new DJXWidgetDrawParams(); }

    public DJXWidgetDrawParams listener(IDJXDrawListener l) { listener = l; return this; }

    public DJXWidgetDrawParams dramaDetailDelegate(IDJXDramaDetailDelegate d) { detailDelegate = d; return this; }
}
