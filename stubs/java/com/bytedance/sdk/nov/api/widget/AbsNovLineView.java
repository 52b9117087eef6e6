// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a host view shown by the reader
// as an ad line between text lines.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;

public abstract class AbsNovLineView extends AbsNovBaseView {
    public AbsNovLineView(Context context) {
        super(context);
    }
}
