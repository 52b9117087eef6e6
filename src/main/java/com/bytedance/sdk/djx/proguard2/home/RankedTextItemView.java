/*
 * Binds a NovStory into a text-only ranked row: title, category, a body text, and a rank number
 * whose badge and text color depend on position. Items that are not NovStory are ignored, and a
 * null holder skips every update. isForViewType accepts any NovStory, so this view claims every
 * story it is offered.
 */
package com.bytedance.sdk.djx.proguard2.home;

import android.graphics.Color;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder;
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.novsdk_core.R;

public final class RankedTextItemView extends IMultiItemView {
    /**
     * Positions 0 to 2 each have their own badge, and every later position shares L2.
     */
    private final int rankBadgeRes(int index) {
        switch(index) {
            case 0:
                return R.drawable.I2;
            case 1:
                return R.drawable.J2;
            case 2:
                return R.drawable.K2;
            default:
                return R.drawable.L2;
        }
    }

    /**
     * Positions 0 and 2 share one color, position 1 has its own, and every later position shares a
     * fourth.
     */
    private final int rankTextColor(int index) {
        switch(index) {
            case 0:
                return Color.parseColor("#E3583F");
            case 1:
                return Color.parseColor("#818D98");
            case 2:
                return Color.parseColor("#E3583F");
            default:
                return Color.parseColor("#4395DF");
        }
    }

    @Override
    public void bindViewHolder(@Nullable BaseViewHolder holder, @Nullable Object item, int position) {
        NovStory story = item instanceof NovStory ? (NovStory)item : null;
        if (story != null) {
            if (holder != null) {
                holder.setText(R.id.c4, story.getTitle());
            }

            if (holder != null) {
                holder.setText(R.id.Z3, story.getCategoryName());
            }

            CharSequence body = story.getContent();
            // Non-empty content wins; null or empty content falls back to getDesc, so content ""
            // with desc "abc" shows "abc".
            String content = body == null || body.length() == 0 ? story.getDesc() : story.getContent();
            if (holder != null) {
                holder.setText(R.id.a4, content);
            }

            if (holder != null) {
                // Positions are zero-based, so the rank shown is position + 1: position 0 reads
                // "1".
                holder.setText(R.id.b4, String.valueOf(position + 1));
            }

            if (holder != null) {
                holder.setBackgroundRes(R.id.b4, this.rankBadgeRes(position));
            }

            if (holder != null) {
                holder.setTextColor(R.id.b4, this.rankTextColor(position));
            }

            // Visibility is set both ways because a recycled holder may have hidden the label for
            // a previous story.
            if (TextUtils.isEmpty(story.getCategoryName())) {
                if (holder != null) {
                    holder.setVisible(R.id.Z3, false);
                }
            } else if (holder != null) {
                holder.setVisible(R.id.Z3, true);
            }

        }
    }

    @Override
    public boolean isForViewType(@Nullable Object item, int position) {
        return item instanceof NovStory;
    }

    @Override
    @NotNull
    public Object getItemViewLayoutId() {
        return R.layout.H0;
    }
}
