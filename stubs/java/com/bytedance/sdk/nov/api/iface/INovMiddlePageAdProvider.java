// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the host's provider of whole ad
// pages inserted between a chapter's pages.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovPageView;

public interface INovMiddlePageAdProvider {
    Integer getPageInterval();

    AbsNovPageView getView();
}
