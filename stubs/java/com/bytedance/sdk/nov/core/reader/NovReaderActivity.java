// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the reader screen, which runs the
// SDK's reader engine (not here). Plain: start() opens nothing.
package com.bytedance.sdk.nov.core.reader;

import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

public class NovReaderActivity {
    public static void start(int enterFrom, NovWidgetReaderParams params) { }
}
