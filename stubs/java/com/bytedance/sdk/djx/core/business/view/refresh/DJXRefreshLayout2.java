// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): pull-to-refresh
// layout. A FrameLayout: pulling its content down (while the content is at its top) by the pull-to-refresh
// height and letting go starts a refresh (the listener is called) when refresh is enabled.
package com.bytedance.sdk.djx.core.business.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DJXRefreshLayout2 extends FrameLayout {
    private DJXRefreshLayout.OnRefreshListener listener;
    private boolean enabled = true, refreshing;
    private int pullHeight;
    private float downY;

    public DJXRefreshLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeight(int h) { }

    public void setPullToRefreshHeight(int h) {
        pullHeight = h;
    }

    public void setRefreshOffset(int offset) { }

    public void setRefreshView(View view) { }

    public void setLoadEnable(boolean enable) { }

    public void setRefreshEnable(boolean enable) {
        enabled = enable;
    }

    public void setOnRefreshListener(DJXRefreshLayout.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return enabled && !refreshing && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP && enabled && !refreshing && e.getY() - downY >= pullHeight) {
            refreshing = true;
            if (listener != null) listener.onRefresh();
        }
        return true;
    }
}
