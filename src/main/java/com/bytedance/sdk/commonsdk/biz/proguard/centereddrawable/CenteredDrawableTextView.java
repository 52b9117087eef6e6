/*
 * Draws a TextView so that its left or right compound drawable and its text sit together in the
 * middle of the view. Before the normal draw, it measures the text, adds one drawable's width and
 * the drawable padding, and shifts the canvas so that this combined block is centered.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.centereddrawable;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * <pre>
 *     desc   : 封装自动居中 Drawable 的 TextView
 * </pre>
 */
public class CenteredDrawableTextView extends TextView {

    public CenteredDrawableTextView(Context context) {
        super(context);
    }

    public CenteredDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CenteredDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if ((drawables != null) && (drawables.length == 4)) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableRight = drawables[2];

            // 先测量文本的宽度
            if ((drawableLeft != null) || (drawableRight != null)) {
                float textWidth = getPaint().measureText(getText().toString());
                int textDrawPadding = getCompoundDrawablePadding();
                // If both side drawables are set, only the left one's width is counted and the
                // left branch below is taken.
                int drawableWidth = drawableLeft != null ? drawableLeft.getIntrinsicWidth() : drawableRight.getIntrinsicWidth();
                // 计算所有内容的宽度
                float bodyWidth = textWidth + drawableWidth + textDrawPadding;

                if (drawableLeft != null) {
                    setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    // The gravity pins the block to the left edge, so shifting by half the free
                    // space centers it: width 300 and bodyWidth 100 give a shift of 100.
                    canvas.translate((getWidth() - bodyWidth) / 2, 0);
                } else {
                    setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    // The block is pinned to the right edge, so the shift is negative: (100 - 300)
                    // / 2 = -100 moves it 100 pixels left, into the middle.
                    canvas.translate((bodyWidth - getWidth()) / 2, 0);
                }
            }
        }

        super.onDraw(canvas);
    }
}
