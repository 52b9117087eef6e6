// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): one item type of a
// MultiItemTypeAdapter.
package com.bytedance.sdk.djx.core.business.view.rv.base;

public abstract class IMultiItemView {
    public abstract void bindViewHolder(BaseViewHolder holder, Object data, int position);

    public abstract Object getItemViewLayoutId();

    public abstract boolean isForViewType(Object data, int position);
}
