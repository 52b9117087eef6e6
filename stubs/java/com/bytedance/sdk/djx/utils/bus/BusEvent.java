// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): bus event base.
package com.bytedance.sdk.djx.utils.bus;

public class BusEvent { }
