/*
 * Builds each row of the chapter catalog. The title takes its colour from the reader config. The
 * row whose index equals the provider's saved chapter index is shown in bold. A row with an empty
 * name asks the provider to load that title by its position.
 */
package com.bytedance.sdk.djx.proguard2.catalog

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.djx.proguard2.p.ReaderIndexProvider
import com.bytedance.sdk.djx.proguard2.config.ReaderConfig
import com.bytedance.sdk.djx.proguard2.z.ChapterItem
import com.bytedance.sdk.nov.novsdk_core.R

class ChapterListAdapter(
    private val indexProvider: ReaderIndexProvider,
    private val readerConfig: ReaderConfig
) : BaseListAdapter<ChapterItem>() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused; only a missing one is inflated.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.chapter_list_item, parent, false)
        val item = getItemAt(position)
        val title = view.findViewById<TextView>(R.id.chapter_name)!!

        title.setTextColor(readerConfig.textColor)
        title.text = item!!.name

        val progress = indexProvider.progress
        val chapterIndex = progress.getChapterIndex()
        // Both branches set the typeface because a recycled row keeps the previous row's bold
        // state.
        if (!TextUtils.isEmpty(chapterIndex) && chapterIndex == item.index) {
            title.setTypeface(Typeface.DEFAULT_BOLD) //粗体
        } else {
            title.setTypeface(Typeface.DEFAULT)
        }

        // 标题为空时，请求加载该章节
        if (TextUtils.isEmpty(item.name)) {
            // This runs on every bind of an untitled row, so scrolling can request the same
            // position again.
            indexProvider.loadTitle(position)
        }
        return view
    }

}
