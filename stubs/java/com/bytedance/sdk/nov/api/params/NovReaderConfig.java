// Stand-in for the Nov (novel) SDK (ByteDance vendor repo only, not on Maven Central): reader settings the host passes.
package com.bytedance.sdk.nov.api.params;

public class NovReaderConfig { }
