// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): pull-to-refresh
// layout. Plain: a FrameLayout that keeps the settings; no pull gesture.
package com.bytedance.sdk.djx.core.business.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DJXRefreshLayout2 extends FrameLayout {
    public DJXRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeight(int h) { }

    public void setPullToRefreshHeight(int h) { }

    public void setRefreshOffset(int offset) { }

    public void setRefreshView(View view) { }

    public void setLoadEnable(boolean enable) { }

    public void setRefreshEnable(boolean enable) { }

    public void setOnRefreshListener(DJXRefreshLayout.OnRefreshListener listener) { }

    public void setRefreshing(boolean refreshing) { }
}
