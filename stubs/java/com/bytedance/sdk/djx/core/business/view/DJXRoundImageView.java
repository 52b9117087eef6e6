// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): rounded image view (plain).
package com.bytedance.sdk.djx.core.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DJXRoundImageView extends ImageView {
    public DJXRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
