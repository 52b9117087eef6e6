// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): error messages by code.
package com.bytedance.sdk.djx.net.api;

public class ErrCode {
    public static String msg(int code) {
        return "error " + code;
    }
}
