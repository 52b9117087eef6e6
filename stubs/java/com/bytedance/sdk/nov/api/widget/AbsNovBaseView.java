// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): base of the views a host puts into
// the reader. getRealMeasureHeight: the height the view reports, -1 when it has none.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovBaseView extends FrameLayout {
    public AbsNovBaseView(Context context) {
        super(context);
    }

    public int getRealMeasureHeight() {
        return -1;
    }
}
