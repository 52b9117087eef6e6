// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): speed change report (plain).
package com.bytedance.sdk.djx.core.business.budrama;

public class DramaSpeedReporter {
    public void report(float speed) { }
}
