/*
 * Called to draw over a page view, given a canvas, the page's data and a paint.
 */
package com.bytedance.sdk.djx.proguard2.marking;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;
import com.bytedance.sdk.djx.proguard2.model.PageData;

/**
 * Draws over a page after its lines.
 */
public interface PageListener {
    void draw(Canvas canvas, PageContentView view, PageData page, Paint paint);
}
