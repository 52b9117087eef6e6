// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): host listener of the story home.
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovStory;
import java.util.Map;

public interface INovHomeListener {
    void onItemClick(NovStory story, Map<String, Object> extra);
}
