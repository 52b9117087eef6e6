package com.bytedance.sdk.djx.proguard2.config

import android.content.Context
import android.content.SharedPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.display.ScreenUtil
import com.bytedance.sdk.djx.utils.HostContext

/**
 * Reader settings kept in the "reader_lib" preferences: page turn mode and text sizes (px).
 */
open class BaseReaderConfig(context: Context?) {
    private val context: Context = context ?: HostContext.getContext()
    val preferences: SharedPreferences = this.context.getSharedPreferences("reader_lib", Context.MODE_PRIVATE)
    var pageTurnMode = 3
        private set

    /** A mode other than auto paging (5) is kept as the last mode, which stopping auto paging goes back to. */
    fun setPageTurnMode(mode: Int) {
        pageTurnMode = mode
        if (mode != 5) preferences.edit().putInt("reader_lib_page_turn_mode", mode).apply()
    }

    open fun getParaTextSize(): Int = dpToPx(20)

    open fun getTitleTextSize(): Int = dpToPx(25)

    fun dpToPx(dp: Int): Int = ScreenUtil.dpToPx(context, dp.toFloat()).toInt()

    fun maxTextSize(): Int = dpToPx(36)

    fun minTextSize(): Int = dpToPx(14)
}
