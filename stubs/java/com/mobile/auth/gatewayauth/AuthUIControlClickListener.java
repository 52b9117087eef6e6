// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, AAR from the vendor console
// only, not on Maven Central), which the phone-verification SDK uses: only the members the project calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import org.json.JSONException;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString) throws JSONException;
}
