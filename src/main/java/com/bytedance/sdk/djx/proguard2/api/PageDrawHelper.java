/*
 * Receives a page view's attach and detach, lays the view out in a rect, and draws one PageData
 * into it with the given canvas and paint. A PageListener can be set to draw over the page, and
 * the reader client binds the helper.
 */
package com.bytedance.sdk.djx.proguard2.api;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;
import com.bytedance.sdk.djx.proguard2.marking.PageListener;
import com.bytedance.sdk.djx.proguard2.model.PageData;

/**
 * Lays out a page view's areas and draws its page.
 */
public interface PageDrawHelper extends Bindable {
    void onViewAttached(PageContentView view);

    void onViewDetached(PageContentView view);

    void layoutPage(PageContentView view, Rect rect);

    void drawPage(PageData page, PageContentView view, Canvas canvas, TextPaint paint);

    void setListener(PageListener listener);
}
