/*
 * Wraps a provider-supplied view as a page decoration so the reader can size it and attach it to
 * the page layout at the decoration's bounds. Both ad interceptors use it, for inserted lines and
 * for inserted pages.
 */
package com.bytedance.sdk.djx.proguard2.customview

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.PageLayoutUtils
import com.bytedance.sdk.djx.proguard2.reader.PageArgs
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.api.widget.AbsNovBaseView
import com.bytedance.sdk.nov.api.widget.AbsNovPageView

class CustomAdPageLine(private val customView: AbsNovBaseView) : CustomPageLine() {

    override fun getHeight(): Float {
        // A negative realMeasureHeight means no preset height, so the view is measured on demand
        // and its measured height is used instead.
        return (if (customView.realMeasureHeight < 0) {
            PageLayoutUtils.measureView(getCustomView())
            getCustomView().measuredHeight
        } else {
            getCustomView().realMeasureHeight
        }).toFloat()
    }

    override fun getView(): View {
        return getCustomView()
    }

    override fun onVisible() {
        super.onVisible()
        LG.i(TAG, "开发者自定义 page/line View 当前可见")
    }

    override fun onInvisible() {
        super.onInvisible()
        LG.i(TAG, "开发者自定义 page/line View 当前不可见")
    }

    fun getCustomView(): AbsNovBaseView {
        return customView
    }

    override fun draw(args: PageArgs) {
        // The layout helper is told whether this wraps a whole-page view or a line view.
        val isPageView = customView is AbsNovPageView
        PageLayoutUtils.addViewToLayout(args.layout,
            getCustomView(), bounds, isPageView)
    }

    companion object {

        private const val TAG = "CustomAdPageLine"
    }
}
