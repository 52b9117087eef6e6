// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The SMS-code node's view: rootRl sits in the SDK's page. verifyCodeBtnClick "sends" a new random
// 4-digit code to the phone; no SMS leaves the machine, the code is logged (tag DorsarixFusion) and
// readable for the run through sentCode(phone). submitVerifyCodeBtnClick accepts only that code.
package com.dorsarix.fusion.auth.smsauth;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.dorsarix.fusion.auth.DorsarixFusionBusiness;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class DorsarixFusionVerifyCodeView {
    private static final Map<String, String> SENT = new HashMap<>();
    public final RelativeLayout rootRl;
    private final DorsarixFusionBusiness business;
    private String phone;

    public DorsarixFusionVerifyCodeView(Context context, DorsarixFusionBusiness business) {
        this.business = business;
        rootRl = new RelativeLayout(context);
        new FrameLayout(context).addView(rootRl);
    }

    /** The code last sent to this phone, or null. */
    public static synchronized String sentCode(String phone) {
        return SENT.get(phone);
    }

    public String phone() {
        return phone;
    }

    public void verifyCodeBtnClick(String phoneNumber) {
        phone = phoneNumber;
        String code = String.format("%04d", new SecureRandom().nextInt(10000));
        synchronized (DorsarixFusionVerifyCodeView.class) {
            SENT.put(phoneNumber, code);
        }
        Log.i("DorsarixFusion", "SMS code for " + phoneNumber + ": " + code);
    }

    public void submitVerifyCodeBtnClick(String phoneNumber, String code) {
        boolean ok;
        synchronized (DorsarixFusionVerifyCodeView.class) {
            ok = code != null && code.equals(SENT.get(phoneNumber));
            if (ok) SENT.remove(phoneNumber);
        }
        business.verified("DorsarixFusionNodeNameSmsAuth", phoneNumber, ok);
    }
}
