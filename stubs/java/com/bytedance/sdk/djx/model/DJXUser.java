// Stand-in for the DJX short-drama SDK (vendor repo only): the user a login returns.
package com.bytedance.sdk.djx.model;

public class DJXUser {
    public String ouid;

    @Override
    public String toString() {
        return "DJXUser{" + ouid + "}";
    }
}
