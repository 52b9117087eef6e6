// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): refresh listener holder.
package com.bytedance.sdk.djx.core.business.view.refresh;

public class DJXRefreshLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }
}
