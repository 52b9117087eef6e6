/*
 * Lays out the RadioGroup's children left to right and starts a new row when the next child would
 * pass the right padding. onMeasure measures each child, adds up the row heights and keeps the
 * widest row. onLayout repeats the same wrapping rule on the measured sizes to place each child,
 * so the two methods must be changed together. Each child's layout params are read as
 * MarginLayoutParams, which holds for RadioGroup's own params.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

//流式布局的RadioGroup
public class FlowRadioGroup extends RadioGroup {
    public static final String TAG = "RadioGroup";

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowRadioGroup(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 获取按钮的个数
        int count = getChildCount();
        // usedWidth is the x where the next child's left margin starts, and usedHeight is the top
        // of the current row.
        int usedWidth = getPaddingLeft();
        int usedHeight = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View btn = getChildAt(i);
            ViewGroup.MarginLayoutParams lytParams = (MarginLayoutParams) btn.getLayoutParams();
            // 累加父亲的宽度 + 当前子控件的宽度 + 左边距 + 右边距
            if ((usedWidth + btn.getMeasuredWidth() + lytParams.leftMargin + lytParams.rightMargin + getPaddingRight()) > (r - l)) {
                // 换行了
                usedWidth = getPaddingLeft();
                // A wrap adds the finished row's height and starts the new row at this child's
                // height plus its margins. A first child wider than the view also wraps, which
                // adds a zero-height row.
                usedHeight += lineHeight;
                lineHeight = getChildAt(i).getMeasuredHeight() + lytParams.topMargin + lytParams.bottomMargin;
            } else {
                lineHeight = Math.max(lineHeight, btn.getMeasuredHeight() + lytParams.topMargin + lytParams.bottomMargin);
            }
            int cl = usedWidth + lytParams.leftMargin;
            int ct = usedHeight + lytParams.topMargin;
            // 第一个参数是从content的左边 ，到child的左边的距离
            btn.layout(cl, ct, cl + btn.getMeasuredWidth(), ct + btn.getMeasuredHeight());
            usedWidth += lytParams.leftMargin + btn.getMeasuredWidth() + lytParams.rightMargin;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;

        int height = 0;

        int tempHeight = 0;
        int tempWidth = 0;

        int count = getChildCount();

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            MarginLayoutParams lytParams = (MarginLayoutParams) v.getLayoutParams();
            int childPadding = v.getMeasuredWidth() + lytParams.leftMargin + lytParams.rightMargin;
            // Wraps when the row, this child with its margins and both paddings exceed the spec
            // size. Example: 300 px available, no padding and three 120x40 children give rows 240
            // and 120 wide, so height is 80 and width is 240.
            if (tempWidth + childPadding + getPaddingLeft() + getPaddingRight() > availableWidth) {
                width = Math.max(width, tempWidth);
                tempWidth = childPadding;
                height += tempHeight;
                // 记录每一行的最大高度
                tempHeight = v.getMeasuredHeight() + lytParams.topMargin + lytParams.bottomMargin;
            } else {
                tempWidth += childPadding;
                // 记录每一行的最大高度
                tempHeight = Math.max(tempHeight, v.getMeasuredHeight() + lytParams.topMargin + lytParams.bottomMargin);
            }


            // 处理最后一个子控件的问题
            if (i == count - 1) {
                // The last row is added only here, so with no children the measured size is just
                // the padding.
                height += tempHeight;
                width = Math.max(tempWidth, width);
            }
        }

        // 使用最大值作为自己宽度
        width += getPaddingLeft() + getPaddingRight();
        // 高度加内边距
        height += getPaddingTop() + getPaddingBottom();

        // EXACTLY specs keep the parent's size. AT_MOST and UNSPECIFIED use the computed content
        // size, even when it is larger than an AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? availableWidth : width, heightMode == MeasureSpec.EXACTLY ? availableHeight : height);

    }
}
