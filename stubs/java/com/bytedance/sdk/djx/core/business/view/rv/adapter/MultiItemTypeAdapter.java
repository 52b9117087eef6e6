// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): RecyclerView
// adapter over item views chosen by isForViewType.
package com.bytedance.sdk.djx.core.business.view.rv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder;
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView;
import java.util.ArrayList;
import java.util.List;

public abstract class MultiItemTypeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final Context context;
    private final List<Object> items = new ArrayList<>();
    private List<? extends IMultiItemView> views;
    private OnItemClickListener listener;

    public MultiItemTypeAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, BaseViewHolder holder, int position);

        boolean onItemLongClick(View view, Object data, BaseViewHolder holder, int position);
    }

    protected abstract List<? extends IMultiItemView> buildMultiItemViews();

    private List<? extends IMultiItemView> views() {
        if (views == null) views = buildMultiItemViews();
        return views;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<?> list) {
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public Object getItemData(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < views().size(); i++) {
            if (views().get(i).isForViewType(items.get(position), position)) return i;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = (Integer) views().get(viewType).getItemViewLayoutId();
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object data = items.get(position);
        views().get(holder.getItemViewType()).bindViewHolder(holder, data, position);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, data, holder, holder.getBindingAdapterPosition());
        });
    }
}
