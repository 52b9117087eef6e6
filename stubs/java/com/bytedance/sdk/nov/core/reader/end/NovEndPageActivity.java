// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the story end page (plain:
// start() opens nothing).
package com.bytedance.sdk.nov.core.reader.end;

import android.content.Context;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

public class NovEndPageActivity {
    public static void start(Context context, NovWidgetReaderParams params) { }
}
