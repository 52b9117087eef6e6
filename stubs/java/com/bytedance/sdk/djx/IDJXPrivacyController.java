// Stand-in for the DJX short-drama SDK (vendor repo only): the host's say on device data. The
// defaults allow everything, as the SDK's do.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isCanUseGAID() { return true; }
    public boolean isCanUseICCID() { return true; }
    public boolean isCanUseMac() { return true; }
    public boolean isCanUseOAID() { return true; }
    public boolean isCanUseOperatorInfo() { return true; }
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseSerialNumber() { return true; }
    public boolean isOnlyICPNumber() { return false; }
    public boolean isTeenagerMode() { return false; }
}
