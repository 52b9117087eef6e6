/*
 * Binds a NovStory that has no cover image into a text row and sizes its icon view to the shared
 * cover size from NovStoryItemView.CoverSize. Binding stops early for items that are not NovStory,
 * and each holder call is skipped when the holder is null.
 */
package com.bytedance.sdk.djx.proguard2.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder;
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.novsdk_core.R;

public class TextStoryItemView extends IMultiItemView {
    @Override
    public void bindViewHolder(@Nullable BaseViewHolder holder, @Nullable Object item, int position) {
        NovStory story = item instanceof NovStory ? (NovStory) item : null;
        if (story == null) {
            return;
        }

        String content;
        if (holder != null) {
            holder.setText(R.id.U3, story.getTitle());
        }
        if (holder != null) {
            holder.setText(R.id.S3, story.getCategoryName());
        }
        CharSequence body = story.getContent();
        // Falls back to getDesc when the content is null or empty.
        content = body == null || body.length() == 0 ? story.getDesc() : story.getContent();
        if (holder != null) {
            holder.setText(R.id.T3, content);
        }
        if (holder != null) {
            TextView descView = (TextView) holder.getView(R.id.T3);
            if (descView != null) {
                // Posting defers the max-lines computation until the view's message queue runs,
                // after the new text has been set; MaxLinesRunnable reads the view at that point.
                descView.post(new MaxLinesRunnable(descView));
            }
        }
        if (TextUtils.isEmpty(story.getCategoryName())) {
            if (holder != null) {
                holder.setVisible(R.id.S3, false);
            }
        } else {
            if (holder != null) {
                holder.setVisible(R.id.S3, true);
            }
        }
        // Index 0 of the array is used as the width and index 1 as the height, assigned straight
        // into the icon's LayoutParams.
        Integer[] size = NovStoryItemView.CoverSize.getCoverSize();
        View iconView = holder != null ? holder.getView(R.id.R3) : null;
        if (iconView != null) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            if (params != null) {
                params.width = size[0];
                params.height = size[1];
                // The edited params are set back so the view takes on the new size.
                iconView.setLayoutParams(params);
            }
        }
    }

    @Override
    @NotNull
    public Object getItemViewLayoutId() {
        return R.layout.F0;
    }

    @Override
    public boolean isForViewType(@Nullable Object item, int position) {
        // Only stories without a cover image are claimed, which leaves stories with covers to
        // other item views.
        return item instanceof NovStory && !((NovStory) item).hasCoverImage();
    }
}
