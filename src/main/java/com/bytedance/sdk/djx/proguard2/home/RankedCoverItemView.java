/*
 * Binds a NovStory into a ranked row with a cover image: title, category label, rank number and a
 * rank badge chosen by position. An item that is not a NovStory leaves the row unchanged, and a
 * null holder skips every view update. isForViewType always returns false, so this view never
 * claims an item through that method.
 */
package com.bytedance.sdk.djx.proguard2.home;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder;
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView;
import com.bytedance.sdk.djx.utils.UIUtil;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.novsdk_core.R;

public final class RankedCoverItemView extends IMultiItemView {
    /**
     * Positions 0, 1 and 2 each get their own badge drawable, and every later position shares U2;
     * position 7, for example, shows "8" on U2.
     */
    private final int rankBadgeRes(int index) {
        switch(index) {
            case 0:
                return R.drawable.R2;
            case 1:
                return R.drawable.S2;
            case 2:
                return R.drawable.T2;
            default:
                return R.drawable.U2;
        }
    }

    @Override
    public void bindViewHolder(@Nullable BaseViewHolder holder, @Nullable Object item, int position) {
        NovStory story = item instanceof NovStory ? (NovStory)item : null;
        if (story != null) {
            if (holder != null) {
                holder.setText(R.id.f4, story.getTitle());
            }

            if (holder != null) {
                holder.setText(R.id.X3, story.getCategoryName());
            }

            if (holder != null) {
                // The e4 view is hidden on every bind, whatever the story.
                holder.setVisible(R.id.e4, false);
            }

            if (holder != null) {
                holder.setText(R.id.d4, String.valueOf(position + 1));
            }

            if (holder != null) {
                holder.setBackgroundRes(R.id.d4, this.rankBadgeRes(position));
            }

            // A null or empty category name hides its label; the visible branch is needed because
            // a reused holder may have hidden the label for an earlier story.
            if (TextUtils.isEmpty(story.getCategoryName())) {
                if (holder != null) {
                    holder.setVisible(R.id.X3, false);
                }
            } else if (holder != null) {
                holder.setVisible(R.id.X3, true);
            }

            if (holder != null) {
                // The cover is requested at 66 by 89 dp, converted to pixels by UIUtil.dp2px, with
                // drawable M2 passed as the last argument.
                holder.setImageUrl(R.id.Y3, story.getCoverImage(), UIUtil.dp2px(66.0F), UIUtil.dp2px(89.0F), R.drawable.M2);
            }

        }
    }

    @Override
    public boolean isForViewType(@Nullable Object item, int position) {
        return false;
    }

    @Override
    @NotNull
    public Object getItemViewLayoutId() {
        return R.layout.G0;
    }
}
