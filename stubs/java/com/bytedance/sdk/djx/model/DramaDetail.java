// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): a drama feed item.
package com.bytedance.sdk.djx.model;

public class DramaDetail extends DramaFeed { }
