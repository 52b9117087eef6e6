// Stand-in for the DJX short-drama SDK (vendor repo only): extra data of a list answer.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    public boolean hasMore;
}
