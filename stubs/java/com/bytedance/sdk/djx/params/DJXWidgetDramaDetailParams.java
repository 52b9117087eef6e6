// Stand-in for the DJX short-drama SDK (vendor repo only): what the drama player widget plays.
package com.bytedance.sdk.djx.params;

public class DJXWidgetDramaDetailParams {
    public long id;
    public int index;
    public DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDramaDetailParams obtain(long id, int index, DJXDramaDetailConfig config) {
        DJXWidgetDramaDetailParams p = new DJXWidgetDramaDetailParams();
        p.id = id;
        p.index = index;
        p.detailConfig = config;
        return p;
    }
}
