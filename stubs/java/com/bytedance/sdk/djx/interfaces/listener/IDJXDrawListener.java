// Stand-in for the DJX short-drama SDK (vendor repo only): callbacks of the draw (feed) player.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDrawListener extends IDJXDramaListener {
    public void onChannelTabChange(int channel) {}
    public void onDJXRefreshFinish() {}
    public void onDJXReportResult(boolean isSuccess, Map<String, Object> map) {}
}
