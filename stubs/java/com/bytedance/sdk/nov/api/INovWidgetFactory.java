// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the widget factory the host calls.
package com.bytedance.sdk.nov.api;

import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

public interface INovWidgetFactory {
    IDJXWidget createStoryHome(NovWidgetHomeParams params);

    void openReader(NovWidgetReaderParams params);
}
