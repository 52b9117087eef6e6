// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): nested scroller
// layout. Plain: a vertical LinearLayout.
package com.bytedance.sdk.djx.core.business.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DJXScrollerLayout extends LinearLayout {
    public DJXScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public interface OnScrollChangeListener {
        void onScrollChange(View view, int scrollY, int oldScrollY, int state);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) { }

    public boolean isScrollBottom() {
        return false;
    }
}
