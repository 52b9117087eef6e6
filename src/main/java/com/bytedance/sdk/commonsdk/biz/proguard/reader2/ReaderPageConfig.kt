/*
 * Reader settings that prefer values saved in preferences and otherwise fall back to the host's
 * NovReaderConfig. The page turn mode is chosen once in init. Paragraph and title sizes are
 * computed on each call from the host's default text size, clamped between bounds derived from
 * maxTextSize and minTextSize.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import android.content.Context

import androidx.annotation.Px

import com.bytedance.sdk.djx.proguard2.config.ReaderConfig
import com.bytedance.sdk.nov.api.params.NovReaderConfig

class ReaderPageConfig(
    context: Context?,
    private val devConfig: NovReaderConfig
) : ReaderConfig(context) {
    init {
        val pageTurnMode = devConfig.defaultPageTurnMode?.run {
            transform()
        } ?: preferences.getInt("reader_lib_page_turn_mode", 3)
        setPageTurnMode(pageTurnMode)
    }

    fun NovReaderConfig.NovPageTurnMode.transform(): Int {
        return when (this) {
            NovReaderConfig.NovPageTurnMode.TURN_LEFT_RIGHT_SIMULATE -> 1
            NovReaderConfig.NovPageTurnMode.TURN_LEFT_RIGHT_SLIP -> 2
            NovReaderConfig.NovPageTurnMode.TURN_LEFT_RIGHT_TRANSLATE -> 3
            NovReaderConfig.NovPageTurnMode.TURN_UP_DOWN -> 4
        }
    }

    override fun getParaTextSize(): Int {
        return preferences.getInt("reader_lib_para_text_size", resolveTextSize())
    }

    override fun getTitleTextSize(): Int {
        // When unset, titles default to the paragraph size plus 5 dp.
        return preferences.getInt("reader_lib_title_text_size", resolveTextSize() + dpToPx(5))
    }

    fun resolveTextSize(): Int =
        devConfig.defaultTextSize?.run {
            clamp(dpToPx(this.toInt()), contentWidth, contentHeight)
        } ?: dpToPx(23)

    @Px
    fun clamp(@Px value: Int, @Px upper: Int, @Px lower: Int): Int = when {
        value > upper -> upper
        value < lower -> lower
        else -> value
    }

    // Computed once, after the page turn mode has been applied
    private val contentWidth: Int = maxTextSize() - dpToPx(5)

    private val contentHeight: Int = minTextSize() - dpToPx(5)

    companion object {

    }
}
