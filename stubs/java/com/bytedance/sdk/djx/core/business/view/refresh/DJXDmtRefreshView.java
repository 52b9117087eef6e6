// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): pull-to-refresh
// header (plain).
package com.bytedance.sdk.djx.core.business.view.refresh;

import android.content.Context;
import android.view.View;

public class DJXDmtRefreshView extends View {
    public DJXDmtRefreshView(Context context) {
        super(context);
    }
}
