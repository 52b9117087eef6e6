// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): view holder with
// setters by view id; images are not loaded (plain).
package com.bytedance.sdk.djx.core.business.view.rv.base;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.sdk.djx.model.SourceMode;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int res) {
        getView(id).setBackgroundResource(res);
        return this;
    }

    public BaseViewHolder setImageUrl(int id, String url, int w, int h, int placeholder) {
        return this;
    }

    public BaseViewHolder setImageUrl(int id, String url, int w, int h, int placeholder, int position, SourceMode mode) {
        return this;
    }
}
