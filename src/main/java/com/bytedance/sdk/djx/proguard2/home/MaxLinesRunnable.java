/*
 * Runnable that, when run, sets its TextView's maximum line count to whatever
 * LineLimits.maxLinesFor computes for that same view.
 */
package com.bytedance.sdk.djx.proguard2.home;

import android.widget.TextView;

import com.bytedance.sdk.djx.proguard2.text.LineLimits;

final class MaxLinesRunnable implements Runnable {
    final TextView textView;

    @Override
    public final void run() {
        TextView view = this.textView;
        view.setMaxLines(LineLimits.maxLinesFor(view));
    }

    public MaxLinesRunnable(TextView textView) {
        this.textView = textView;
    }
}
