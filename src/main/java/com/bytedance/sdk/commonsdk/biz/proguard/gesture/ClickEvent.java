/*
 * Carries the pager that was tapped and the tap point, which is (0, 0) until setPoint replaces it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.gesture;

import android.graphics.PointF;

import com.dragon.reader.lib.pager.FramePager;

/**
 * A tap on the pager, and where it was.
 */
public class ClickEvent {
    private final FramePager pager;
    private PointF point = new PointF();

    public ClickEvent(FramePager pager) {
        this.pager = pager;
    }

    public FramePager getPager() { return pager; }

    public void setPoint(PointF point) { this.point = point; }
}
