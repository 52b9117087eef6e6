/*
 * A BaseSpan with no press, release or draw-state behavior; getTypeColor is fixed white, and
 * getColor returns the style's start value when a style was given, otherwise a fixed hex color
 * passed through WindowUtils2.blendColor with 0.16.
 */
package com.bytedance.sdk.djx.proguard2.span;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;

import com.bytedance.sdk.commonsdk.biz.proguard.display.WindowUtils2;
import com.bytedance.sdk.djx.proguard2.base.BaseSpan;
import com.bytedance.sdk.djx.proguard2.marking.MarkingHelper;

public class FallbackSpan extends BaseSpan {

    private Context context;
    private MarkingHelper.Bounds style;

    public FallbackSpan(Context context,MarkingHelper.Bounds style) {
        this.context = context;
        this.style=style;
    }

    @Override
    public void onPress() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void updateDrawState(TextPaint tp) {

    }


    @Override
    public int getTypeColor() {
        return Color.WHITE;
    }

    @Override
    public int getColor() {
        // With a null style the fallback color is parsed on every call.
        if (style!=null){
            return style.getStart();
        }
        String ssss ="#FA6725";
        int color = Color.parseColor(ssss);
        return WindowUtils2.blendColor(color, 0.16f);
    }
}
