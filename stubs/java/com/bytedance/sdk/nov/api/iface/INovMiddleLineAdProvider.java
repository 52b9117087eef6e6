// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the host's provider of ad lines
// inserted between a page's lines.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovLineView;

public interface INovMiddleLineAdProvider {
    Integer getInsertInterval(int pageCount);

    int getStartLineNumber();

    AbsNovLineView getView();
}
