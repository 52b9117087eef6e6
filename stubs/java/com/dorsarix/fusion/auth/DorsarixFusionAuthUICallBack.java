// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth;

import com.dorsarix.fusion.auth.numberauth.FusionNumberAuthModel;
import com.dorsarix.fusion.auth.smsauth.DorsarixFusionVerifyCodeView;
import com.dorsarix.fusion.auth.upsms.DorsarixFusionUpSMSView;

public abstract class DorsarixFusionAuthUICallBack {
    public void onPhoneNumberVerifyUICustomView(String code, String msg, FusionNumberAuthModel model) {
    }

    public void onSMSCodeVerifyUICustomView(String code, String msg, boolean isSwitch, DorsarixFusionVerifyCodeView view) {
    }

    public void onSMSSendVerifyUICustomView(String templateId, String nodeId, DorsarixFusionUpSMSView view,
                                            String receivePhoneNumber, String verifyCode) {
    }
}
