// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the lock view shown at the bottom
// of a locked page; its unlock button sends the unlock click.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.view.View;

public abstract class AbsNovLockerView extends AbsNovBaseView {
    public AbsNovLockerView(Context context) {
        super(context);
    }

    public abstract View getUnlockButton();

    public void updateByTheme(int color) {
        setBackgroundColor(color);
    }
}
