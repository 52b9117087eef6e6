// Stand-in for ByteDance's "dragon" reader engine bundled in the Nov SDK (not on Maven Central): the
// page pager view. Plain: an empty FrameLayout (no engine here).
package com.dragon.reader.lib.pager;

import android.content.Context;
import android.widget.FrameLayout;

public class FramePager extends FrameLayout {
    public FramePager(Context context) {
        super(context);
    }
}
