// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The scene of template "100001" runs its nodes here: carrier one-tap can't run without a SIM and the
// carrier gateway, so it goes to the SMS-code node (DorsarixFusionVerifyCodeView); a failed code
// followed by continueSceneWithTemplateId(id, false) moves on to the upstream-SMS node
// (DorsarixFusionUpSMSView). A verified phone gets the token "verified:<phone>". Callbacks come on
// the main thread, as the SDK's do.
package com.dorsarix.fusion.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.error.DorsarixFusionEvent;
import com.dorsarix.fusion.auth.smsauth.DorsarixFusionVerifyCodeView;
import com.dorsarix.fusion.auth.token.DorsarixFusionAuthToken;
import com.dorsarix.fusion.auth.upsms.DorsarixFusionUpSMSView;

public class DorsarixFusionBusiness {
    public static final String TEMPLATE = "100001";
    private final Handler main = new Handler(Looper.getMainLooper());
    private DorsarixFusionAuthCallBack callBack;
    private DorsarixFusionAuthUICallBack ui;
    private Context context;
    private String templateId;
    private DorsarixFusionVerifyCodeView codeView;
    private boolean destroyed;

    public static void useSDKSupplyUMSDK(boolean use, String channel) {
    }

    /** The SDK can't check the token with the vendor here: any non-empty one is accepted. */
    public void initWithToken(Context ctx, String schemeCode, DorsarixFusionAuthToken token) {
        DorsarixFusionSceneUtil.getInstance().setAuthToken(token);
        post(() -> {
            boolean ok = token != null && token.getAuthToken() != null && !token.getAuthToken().isEmpty();
            if (ok) callBack.onSDKTokenAuthSuccess();
            else callBack.onSDKTokenAuthFailure(token, new DorsarixFusionEvent("600002", "token invalid"));
        });
    }

    public void setDorsarixFusionAuthCallBack(DorsarixFusionAuthCallBack cb) {
        callBack = cb;
        DorsarixFusionSceneUtil.getInstance().setFusionAuthCallBack(cb);
    }

    public void startSceneWithTemplateId(Context ctx, String id, DorsarixFusionAuthUICallBack uiCallBack) {
        context = ctx.getApplicationContext();
        templateId = id;
        ui = uiCallBack;
        post(() -> {
            if (!TEMPLATE.equals(id)) {
                callBack.onTemplateFinish(new DorsarixFusionEvent("600015", "template not found: " + id));
                return;
            }
            codeView = new DorsarixFusionVerifyCodeView(context, this);
            ui.onSMSCodeVerifyUICustomView("600011", "number auth unavailable, switched to SMS", true, codeView);
        });
    }

    public void stopSceneWithTemplateId(String id) {
        templateId = null;
    }

    /** After a failed SMS code, false moves the scene on to the upstream-SMS node for that phone. */
    public void continueSceneWithTemplateId(String id, boolean success) {
        if (success || codeView == null || codeView.phone() == null || !id.equals(templateId)) return;
        String phone = codeView.phone();
        codeView = null;
        post(() -> {
            DorsarixFusionUpSMSView view = new DorsarixFusionUpSMSView(context, this, phone);
            ui.onSMSSendVerifyUICustomView(id, "upsms", view, DorsarixFusionUpSMSView.RECEIVER, view.code());
        });
    }

    public void destory() {
        destroyed = true;
    }

    /** Called by the node views with the outcome for this phone. */
    public void verified(String node, String phone, boolean ok) {
        post(() -> {
            if (ok) callBack.onVerifySuccess("verified:" + phone, node, new DorsarixFusionEvent("600000", "verified"));
            else callBack.onVerifyFailed(new DorsarixFusionEvent("600017", node), "验证失败");
        });
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (!destroyed && callBack != null) r.run();
        });
    }
}
