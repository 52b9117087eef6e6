// Stand-in for the DJX short-drama SDK (vendor repo only): the draw feed asks it to open a drama.
package com.bytedance.sdk.djx;

import android.content.Context;
import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXDramaDetailDelegate {
    void onEnter(Context context, DJXDrama drama, int current);
}
