/*
 * Backs the widget home list with MultiItemTypeAdapter, registering a cover-style and a text-style
 * item view. replaceItems swaps the whole data set by clearing before adding. Both item views are
 * created on the first buildMultiItemViews call and reused afterwards, always listed with the
 * cover view before the text view.
 */
package com.bytedance.sdk.djx.proguard2.home

import android.content.Context
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView

/**
 * 桌面widget主界面类别视图
 */
class CategoryAdapter(context: Context) : MultiItemTypeAdapter(context) {
    private var categoryItemView: RankedCoverItemView? = null
    private var storyItemView: RankedTextItemView? = null

    fun replaceItems(categories: List<Any?>?) {
        clear()
        addAll(categories)
    }

    override fun buildMultiItemViews(): List<IMultiItemView> {
        if (categoryItemView == null) {
            categoryItemView = RankedCoverItemView()
        }
        if (storyItemView == null) {
            storyItemView = RankedTextItemView()
        }
        val viewList = ArrayList<IMultiItemView>()
        categoryItemView?.let { viewList.add(it) }
        storyItemView?.let { viewList.add(it) }
        return viewList
    }
}
