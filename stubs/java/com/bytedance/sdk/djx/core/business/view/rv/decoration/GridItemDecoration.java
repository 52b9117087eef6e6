// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): grid spacing (plain).
package com.bytedance.sdk.djx.core.business.view.rv.decoration;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public GridItemDecoration(Context context, int color, int space) { }
}
