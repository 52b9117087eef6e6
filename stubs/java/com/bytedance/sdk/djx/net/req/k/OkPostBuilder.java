// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): the POST builder (see NetBuilder).
package com.bytedance.sdk.djx.net.req.k;

import com.bytedance.sdk.djx.net.req.NetBuilder;

public class OkPostBuilder extends NetBuilder<OkPostBuilder> { }
