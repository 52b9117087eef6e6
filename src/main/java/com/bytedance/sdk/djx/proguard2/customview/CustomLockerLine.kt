/*
 * Draws a provider-supplied locker view over a page and wires its unlock button to send an
 * UnlockClickEvent. The decoration reports zero height. On draw, it is placed in a rectangle that
 * starts at its bounds' top and extends by a dp offset plus the reader's page height. It is then
 * recoloured for the reader's current theme.
 */
package com.bytedance.sdk.djx.proguard2.customview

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
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.api.widget.AbsNovLockerView
import com.bytedance.sdk.nov.novsdk_core.R

class CustomLockerLine(private val lockerView: AbsNovLockerView, private val offsetDp: Float) : CustomLine() {

    /**
     * Reports no height of its own; its drawn size comes from buildRect instead.
     */
    override fun getHeight(): Float {
        return 0f
    }

    // 点击解锁按钮时发送解锁事件
    private object UnlockClickListener : View.OnClickListener {
        /**
         * The listener is stateless, so one object serves every locker instance.
         */
        override fun onClick(v: View?) {
            UnlockClickEvent().send()
        }
    }

    override fun getView(): View {
        // The listener is set each time the view is requested. A missing button is only logged,
        // and the view is still returned.
        val unlockButton = lockerView.unlockButton
        if (null != unlockButton) {
            unlockButton.setOnClickListener(UnlockClickListener)
        } else {
            LG.w(TAG, "lockerView.unlockButton is null")
        }
        return lockerView
    }

    private fun buildRect(args: PageArgs): RectF {
        val rectF = RectF()
        rectF.left = bounds.left
        rectF.right = bounds.right
        rectF.top = bounds.top

        // Example: a top of 100 px, an offset that converts to 150 px and a page height of 1800
        // give a bottom of 2050.
        rectF.bottom = bounds.top +
                WindowUtils2.dpToPx(HostContext.getContext(), offsetDp) +
                (args.readerClient.pageDrawHelper as NovPageDrawHelper).pageHeight()

        return rectF
    }

    override fun draw(args: PageArgs) {
        // The cast assumes the reader's draw helper is a NovPageDrawHelper; any other type throws
        // ClassCastException.
        val pageHeight = (args.readerClient.pageDrawHelper as NovPageDrawHelper).pageHeight()

        PageLayoutUtils.addViewToLayout(args.layout, lockerView,
            buildRect(args),
            fitBottom = true)

        // The colour is re-applied on every draw, so a theme change shows on the next draw.
        lockerView.updateByTheme(getThemeColor(args.readerClient.readerConfig.theme))
    }

    @ColorInt
    fun getThemeColor(theme: Int): Int {
        // Themes 1 to 5 each map to their own colour resource; any other value falls back to the
        // theme 1 colour.
        return when (theme) {
            1 -> ContextCompat.getColor(HostContext.getContext(), R.color.g2)
            2 -> ContextCompat.getColor(HostContext.getContext(), R.color.m2)
            3 -> ContextCompat.getColor(HostContext.getContext(), R.color.P1)
            4 -> ContextCompat.getColor(HostContext.getContext(), R.color.I1)
            5 -> ContextCompat.getColor(HostContext.getContext(), R.color.B1)
            else -> ContextCompat.getColor(HostContext.getContext(), R.color.g2)
        }
    }

    companion object {
        private const val TAG: String = "CustomLockerLine"
    }
}
