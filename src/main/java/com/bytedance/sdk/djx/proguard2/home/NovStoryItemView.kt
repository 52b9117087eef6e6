/*
 * Binds a NovStory that has a cover image into a list item. isForViewType accepts only such
 * stories, getItemViewLayoutId names the layout, and bindViewHolder fills the title, description
 * and category texts and sizes the cover. The cover size from getCoverSize is recomputed on each
 * bind from the current screen width. It is used both for the image view's layout params and for
 * the size passed to setImageUrl.
 */
package com.bytedance.sdk.djx.proguard2.home

import android.text.TextUtils
import com.bytedance.sdk.djx.core.business.view.DJXRoundImageView
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView
import com.bytedance.sdk.djx.model.SourceMode
import com.bytedance.sdk.djx.utils.InnerManager
import com.bytedance.sdk.djx.utils.UIUtil
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.novsdk_core.R

open class NovStoryItemView : IMultiItemView() {
    companion object CoverSize {
        // Cover width is half of the screen minus 48dp; height keeps a 164:220 ratio.
        fun getCoverSize(): Array<Int> {
            val results = arrayOf(0, 0)
            val width =
                (UIUtil.getScreenWidth(InnerManager.getContext()) - UIUtil.dp2px(48f)) / 2
            // Integer math, multiplying first: a 1080px screen with 48dp = 144px gives width
            // (1080-144)/2 = 468 and height 468*220/164 = 627, truncated.
            val height = width * 220 / 164

            results[0] = width
            results[1] = height

            return results
        }
    }

    override fun bindViewHolder(holder: BaseViewHolder?, data: Any?, position: Int) {
        // Data that is not a NovStory makes the whole bind a no-op.
        val story = data as? NovStory
        story?.let { s ->
            holder?.setText(R.id.W3, s.title)
            holder?.setText(R.id.Q3, s.desc)
            holder?.setText(R.id.O3, s.categoryName)
            holder?.setVisible(R.id.V3, false)

            // The category view is shown only when the name is non-empty; null counts as empty.
            if (TextUtils.isEmpty(s.categoryName)) {
                holder?.setVisible(R.id.O3, false)
            } else {
                holder?.setVisible(R.id.O3, true)
            }

            val coverSize = CoverSize.getCoverSize()
            val coverIv = holder?.getView(R.id.P3) as DJXRoundImageView?
            coverIv?.let {
                val l = it.layoutParams
                // Without layout params the view is not resized, and only setImageUrl receives the
                // cover size.
                if (l != null) {
                    l.width = coverSize[0]
                    l.height = coverSize[1]
                    it.layoutParams = l
                }
            }

            holder?.setImageUrl(
                R.id.P3,
                s.coverImage,
                coverSize[0],
                coverSize[1],
                R.drawable.M2,
                position,
                SourceMode.MINI_STORY
            )
        }
    }

    override fun getItemViewLayoutId(): Any {
        return R.layout.E0
    }

    override fun isForViewType(data: Any?, position: Int): Boolean {
        return data is NovStory && data.hasCoverImage()
    }
}
