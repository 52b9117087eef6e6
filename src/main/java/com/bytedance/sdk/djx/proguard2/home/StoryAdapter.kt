/*
 * Registers the two item views for the story list, NovStoryItemView then TextStoryItemView. Each
 * is created on the first call and kept in a field, so later calls return a new list holding the
 * same two instances.
 */
package com.bytedance.sdk.djx.proguard2.home

import android.content.Context
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter
import com.bytedance.sdk.djx.core.business.view.rv.base.IMultiItemView

class StoryAdapter(context: Context) : MultiItemTypeAdapter(context) {
    private var storyItem: NovStoryItemView? = null
    private var textItem: TextStoryItemView? = null

    override fun buildMultiItemViews(): MutableList<IMultiItemView> {
        if (storyItem == null)
            storyItem = NovStoryItemView()

        if (textItem == null)
            textItem = TextStoryItemView()

        val list = mutableListOf<IMultiItemView>()
        if (storyItem != null)
            list.add(storyItem!!)

        if (textItem != null)
            list.add(textItem!!)

        return list
    }
}
