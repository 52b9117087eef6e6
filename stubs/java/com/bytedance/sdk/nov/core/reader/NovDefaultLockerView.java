// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the reader's default
// lock view. Plain: a line of text and an unlock button, 160 dp high.
package com.bytedance.sdk.nov.core.reader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.nov.api.widget.AbsNovLockerView;

public class NovDefaultLockerView extends AbsNovLockerView {
    private final Button unlock;

    public NovDefaultLockerView(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        TextView hint = new TextView(context);
        hint.setText("本章需解锁后阅读");
        unlock = new Button(context);
        unlock.setText("解锁本章");
        box.addView(hint);
        box.addView(unlock);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, getRealMeasureHeight()));
    }

    @Override
    public int getRealMeasureHeight() {
        return Math.round(160 * getResources().getDisplayMetrics().density);
    }

    @Override
    public View getUnlockButton() {
        return unlock;
    }
}
