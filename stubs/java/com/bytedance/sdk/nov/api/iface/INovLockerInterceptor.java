// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): the host's hook that decides
// whether a page is locked.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;

public interface INovLockerInterceptor {
    boolean onInterceptPage(NovPage page);
}
