/*
 * Mutable drawing context passed to PageDecoration.setDrawer. TextLine reads its canvas, paint and
 * client to paint text. The base PageDecoration wraps its view and client in PageArgs for elements
 * that carry a view.
 */
package com.bytedance.sdk.djx.proguard2.model;

import android.graphics.Canvas;
import android.text.TextPaint;

import com.bytedance.sdk.commonsdk.biz.proguard.reader.PageContentView;
import com.bytedance.sdk.djx.proguard2.api.DrawTarget;
import com.bytedance.sdk.djx.proguard2.client.ApiClient;

/**
 * Where page elements draw: the page view, its canvas and paint; text is "chapter id + page index".
 */
public class LineDrawer implements DrawTarget {
    private final ApiClient client;
    private String text;
    private PageContentView view;
    private Canvas canvas;
    private TextPaint paint;

    /**
     * The client is fixed for the drawer's life. The view, canvas, paint and text have setters, so
     * one drawer can be pointed at another page or canvas and reused.
     */
    public LineDrawer(ApiClient client, String text, PageContentView view, Canvas canvas, TextPaint paint) {
        this.client = client;
        this.text = text;
        this.view = view;
        this.canvas = canvas;
        this.paint = paint;
    }

    public ApiClient getClient() { return client; }

    public void setText(String text) { this.text = text; }

    public PageContentView getView() { return view; }

    public void setView(PageContentView view) { this.view = view; }

    public Canvas getCanvas() { return canvas; }

    public void setCanvas(Canvas canvas) { this.canvas = canvas; }

    public TextPaint getPaint() { return paint; }

    public void setPaint(TextPaint paint) { this.paint = paint; }
}
