// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): a host view inside the reader's
// menu dialog.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovMenuDialogView extends FrameLayout {
    public AbsNovMenuDialogView(Context context) {
        super(context);
    }

    public void updateByTheme(int color) { }

    public void onMenuDialogShow() { }

    public void onMenuDialogHide() { }
}
