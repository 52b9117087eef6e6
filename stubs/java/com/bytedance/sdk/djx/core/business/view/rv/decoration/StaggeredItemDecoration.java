// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): staggered
// grid spacing (plain).
package com.bytedance.sdk.djx.core.business.view.rv.decoration;

import androidx.recyclerview.widget.RecyclerView;

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {
    public StaggeredItemDecoration(int space, int color) { }
}
