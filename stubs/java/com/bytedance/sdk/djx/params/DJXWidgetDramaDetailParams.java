// Stand-in for the DJX short-drama SDK (vendor repo only): what the drama player widget plays, and
// the host's ads between episodes (adCustomProvider, optional).
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;

public class DJXWidgetDramaDetailParams {
    public long id;
    public int index;
    public DJXDramaDetailConfig detailConfig;
    public IDJXDramaAdCustomProvider adCustomProvider;

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        DJXWidgetDramaDetailParams p = new DJXWidgetDramaDetailParams();
        p.id = id;
        p.index = index;
        p.detailConfig = config;
        return p;
    }

    public DJXWidgetDramaDetailParams adCustomProvider(IDJXDramaAdCustomProvider provider) { adCustomProvider = provider; return this; }
}
