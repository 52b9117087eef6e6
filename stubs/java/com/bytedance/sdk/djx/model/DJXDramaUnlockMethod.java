// Stand-in for the DJX short-drama SDK (vendor repo only): how locked episodes get unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod { METHOD_AD, METHOD_PAY }
