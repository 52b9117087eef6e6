// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): common answer fields {code, msg}; code 0 is ok.
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.model.DJXError;
import org.json.JSONObject;

public class BaseRsp {
    private int code = -1;
    private String msg;

    public void parseComm(JSONObject json) {
        if (json == null) return;
        code = json.optInt("code", -1);
        msg = json.optString("msg", null);
    }

    public boolean isOk() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DJXError toDJXError() {
        return DJXError.build(code, msg);
    }
}
