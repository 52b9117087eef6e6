// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a host view shown by the reader
// as a whole ad page.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;

public abstract class AbsNovPageView extends AbsNovBaseView {
    public AbsNovPageView(Context context) {
        super(context);
    }
}
