// Stand-in for the DJX short-drama SDK (vendor repo only): result of a custom reward ad.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    public final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
