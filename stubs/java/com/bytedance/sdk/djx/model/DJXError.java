// Stand-in for the DJX short-drama SDK (vendor repo only): an error reported to callbacks.
package com.bytedance.sdk.djx.model;

public class DJXError {
    public int code;
    public String msg;

    public static DJXError build(int code, String msg) {
        DJXError e = new DJXError();
        e.code = code;
        e.msg = msg;
        return e;
    }

    @Override
    public String toString() {
        return "DJXError{" + code + ", " + msg + "}";
    }
}
