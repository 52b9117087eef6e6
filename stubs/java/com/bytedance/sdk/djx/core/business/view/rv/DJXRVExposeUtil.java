// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): RecyclerView exposure util (plain).
package com.bytedance.sdk.djx.core.business.view.rv;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class DJXRVExposeUtil {
    public interface OnItemExposeListener {
        void onItemViewVisible(boolean visible, int position);
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return null;
    }

    public void setRecyclerItemExposeListener(RecyclerView rv, OnItemExposeListener listener) { }

    public static int[] findRangeStaggeredGrid(StaggeredGridLayoutManager lm) {
        return new int[]{-1, -2};
    }
}
