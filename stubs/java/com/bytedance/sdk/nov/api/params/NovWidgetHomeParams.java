// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): story home settings the host passes.
package com.bytedance.sdk.nov.api.params;

import com.bytedance.sdk.nov.api.iface.INovHomeListener;

public class NovWidgetHomeParams {
    public int topOffset = -1;
    public INovHomeListener homeListener;
    public NovReaderConfig readerConfig;
    public boolean canPullRefresh = true;
    public Integer recPageSize;
}
