/*
 * Draws a bundled locker layout over a page, with its unlock control sending an UnlockClickEvent.
 * The layout is inflated on the first getView call and cached. Draw calls getView and places the
 * view in a rectangle from the bounds' top, extending 400 dp plus the page height. It then tints
 * the view's background for the reader's theme. Like CustomLockerLine, it reports zero height.
 */
package com.bytedance.sdk.djx.proguard2.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2
import com.bytedance.sdk.commonsdk.biz.proguard.draw.NovPageDrawHelper
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.PageLayoutUtils
import com.bytedance.sdk.djx.proguard2.event.UnlockClickEvent
import com.bytedance.sdk.djx.proguard2.reader.PageArgs
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.nov.novsdk_core.R

class CustomLockerView(private val context: Context) : CustomLine() {
    override fun getHeight(): Float {
        return 0f
    }

    // 点击解锁按钮时发送解锁事件
    private object LockerClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            UnlockClickEvent().send()
        }
    }

    /**
     * Inflates once per instance; later calls return the cached view.
     */
    override fun getView(): View {
        if (!this::lockerView.isInitialized) {
            val view = View.inflate(context, R.layout.Q0, null)
            // The !! throws if the inflated layout has no view with this id.
            view.findViewById<View>(R.id.s7)!!.setOnClickListener(LockerClickListener)
            lockerView = view
        }
        return lockerView
    }

    private lateinit var lockerView: View

    private fun buildRect(args: PageArgs): RectF {
        val rectF = RectF()
        rectF.left = bounds.left
        rectF.right = bounds.right
        rectF.top = bounds.top

        // Same shape as the rect in CustomLockerLine but with a fixed 400 dp offset. With a top of
        // 0, 400 dp converting to 1200 px and a page height of 1800, the bottom is 3000.
        rectF.bottom = bounds.top +
                WindowUtils2.dpToPx(HostContext.getContext(), 400f) +
                (args.readerClient.pageDrawHelper as NovPageDrawHelper).pageHeight()

        return rectF
    }

    override fun draw(args: PageArgs) {
        val pageHeight = (args.readerClient.pageDrawHelper as NovPageDrawHelper).pageHeight()

        // Calling getView here ensures lockerView is initialized before it is tinted below;
        // reading it earlier would throw UninitializedPropertyAccessException.
        PageLayoutUtils.addViewToLayout(args.layout, getView(), buildRect(args), fitBottom = true)

        lockerView.backgroundTintList = ColorStateList.valueOf(
            getThemeColor(args.readerClient.readerConfig.theme))
    }

    @ColorInt
    fun getThemeColor(theme: Int): Int {
        // Themes 1 to 5 each map to their own colour resource; any other value gets the theme 1
        // colour.
        return when (theme) {
            1 -> ContextCompat.getColor(HostContext.getContext(), R.color.g2)
            2 -> ContextCompat.getColor(HostContext.getContext(), R.color.m2)
            3 -> ContextCompat.getColor(HostContext.getContext(), R.color.P1)
            4 -> ContextCompat.getColor(HostContext.getContext(), R.color.I1)
            5 -> ContextCompat.getColor(HostContext.getContext(), R.color.B1)
            else -> ContextCompat.getColor(HostContext.getContext(), R.color.g2)
        }
    }
}
