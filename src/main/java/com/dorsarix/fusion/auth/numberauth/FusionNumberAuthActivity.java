/*
 * Hosts the number-auth screen, whose lifecycle, key handling, dialogs and most logic run in
 * native methods backed by the library loaded in the static block. Static accessors let the
 * callback classes read fields and call instance methods. Through these accessors the callbacks
 * share the activity's state, notably isFinished, nodeId, numberAuth and uiClickListener.
 * encodeAuthParams is the Java-side method with a real body: it packs the verify token with scene,
 * config and package data into JSON and returns it Base64-encoded. TokenCallback hands that string
 * to the scene callback on success.
 */
package com.dorsarix.fusion.auth.numberauth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorsarix.fusion.auth.FusionAuthProxy;
import com.dorsarix.fusion.auth.config.DorsarixFusionConfigUtil;
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.error.DorsarixFusionEvent;
import com.dorsarix.fusion.auth.tools.FusionPackageUtils;
import com.dorsarix.fusion.auth.tools.UmUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.o4.NativeLibraryLoader;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONException;
import org.json.JSONObject;

public class FusionNumberAuthActivity
        extends Activity
{
    public int errorCode;
    public int resultCode;
    public FusionNumberAuth numberAuth;
    public ProgressDialog loadingDialog;
    public RelativeLayout rootLayout;
    public FusionNumberAuthModel numberAuthModel;
    public String nodeId;
    public FusionNumberAuthManager numberAuthManager;
    public int retryCount;
    public TokenResultListener tokenListener;
    public AuthUIControlClickListener uiClickListener;
    public long startTime = 0L;
    /**
     * Volatile so a write made through setFinished on one thread is visible on others; the
     * callbacks set it true on success, cancel and failure paths.
     */
    public volatile boolean isFinished = false;
    /**
     * Bridges the other-phone-login hooks to numberAuth: a() calls its e(), getCurrentCarrierName
     * reads from it, both guarded against a null numberAuth; b() calls setDialogState(false,
     * true).
     */
    public OtherPhoneLoginCallBack otherPhoneLoginCallBack = new OtherPhoneLoginCallBack() {
        @Override
        public void a() {
            if (FusionNumberAuthActivity.getNumberAuth(FusionNumberAuthActivity.this) != null) {
                FusionNumberAuthActivity.getNumberAuth(FusionNumberAuthActivity.this).e();
            }
        }

        @Override
        public void b() {
            FusionNumberAuthActivity.setDialogState(FusionNumberAuthActivity.this, false, true);
        }

        @Override
        public String getCurrentCarrierName() {
            if (FusionNumberAuthActivity.getNumberAuth(FusionNumberAuthActivity.this) != null) {
                return FusionNumberAuthActivity.getNumberAuth(FusionNumberAuthActivity.this).getCurrentCarrierName();
            }
            // Returned whenever numberAuth is null.
            return "unknown";
        }
    };

    // 供回调类访问本 Activity 的静态方法
    public static DorsarixFusionEvent createTokenEvent(FusionNumberAuthActivity activity, TokenRet tokenRet, String eventCode, String message) {
        // Each static wrapper delegates to one instance overload: this one to a(TokenRet, String,
        // String), createCodeEvent to the String a overload and createErrorEvent to the String b
        // overload, so keep these pairings if the overloads change.
        return activity.a(tokenRet, eventCode, message);
    }

    public static DorsarixFusionEvent createCodeEvent(FusionNumberAuthActivity activity, String eventCode, String code, String jsonString) {
        return activity.a(eventCode, code, jsonString);
    }

    public static void finishAuth(FusionNumberAuthActivity activity) {
        activity.b();
    }

    public static String getNodeId(FusionNumberAuthActivity activity) {
        return activity.nodeId;
    }

    public static DorsarixFusionEvent createErrorEvent(FusionNumberAuthActivity activity, String eventCode, String code, String jsonString) {
        return activity.b(eventCode, code, jsonString);
    }

    public static AuthUIControlClickListener getUiClickListener(FusionNumberAuthActivity activity) {
        return activity.uiClickListener;
    }

    public static FusionNumberAuth getNumberAuth(FusionNumberAuthActivity activity) {
        return activity.numberAuth;
    }

    public static void processToken(FusionNumberAuthActivity activity, TokenRet tokenRet) {
        activity.a(tokenRet);
    }

    public static String encodeAuthParams(FusionNumberAuthActivity activity, String token) {
        return activity.encodeAuthParams(token);
    }

    public static void handleTokenResult(FusionNumberAuthActivity activity, TokenRet tokenRet) {
        activity.b(tokenRet);
    }

    public static void setDialogState(FusionNumberAuthActivity activity, boolean first, boolean second) {
        activity.a(first, second);
    }

    /**
     * Returns the argument passed in, not the previous value.
     */
    public static boolean setFinished(FusionNumberAuthActivity activity, boolean finished) {
        activity.isFinished = finished;
        return finished;
    }

    /**
     * Native bodies come from the library loaded in the static block, which runs on class
     * initialization, before any of these can be called.
     */
    public native void c(String value);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void setRequestedOrientation(int requestedOrientation);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onDestroy();

    @Override
    public native void onResume();

    public native void a(int value);

    public native void a(boolean value);

    public native void a();

    public final native void b();

    public final native void c();

    public final native View b(boolean value);

    public final native View c(boolean value);

    public final native void a(TokenRet tokenRet);

    public final native DorsarixFusionEvent b(String eventCode, String code, String jsonString);

    public final native DorsarixFusionEvent a(String eventCode, String code, String jsonString);

    public final native DorsarixFusionEvent a(TokenRet tokenRet, String eventCode, String message);

    public final native int b(String value);

    public final native void a(final boolean first, final boolean second);

    public final native void d(String value);

    public final native void d();

    public final native void b(int value);

    public final native void e();

    public native void f();

    public final native void b(TokenRet tokenRet);

    // 组装校验参数 JSON 并进行 Base64 编码
    public final String encodeAuthParams(String token) {
        // Any put can throw JSONException; the catch only prints it, so a failed put leaves the
        // fields added so far and the method still returns an encoded string.
        JSONObject object = new JSONObject();
        try {
            // phoneNumber and verifyCode are always sent empty in this token-based request.
            object.put("phoneNumber", "");
            object.put("verifyToken", token);
            object.put("nodeId", nodeId);
            object.put("sceneTemplateId", NumberAuthUtil.getInstance().getTemplatedId());
            object.put("verifyCode", "");
            // getAuthToken() must be non-null here, because a NullPointerException is not caught
            // by the JSONException handler and would reach the caller.
            object.put("bizToken", DorsarixFusionSceneUtil.getInstance().getAuthToken().getBizToken());
            object.put("packageName", FusionPackageUtils.a(getApplicationContext()));
            object.put("packageSign", FusionPackageUtils.b(getApplicationContext()));
            object.put("platform", "Android");
            object.put("authType", 2);
            // Scheme code precedence: scene value first, then DorsarixFusionConfigUtil.g, then
            // DorsarixFusionConfigUtil.f, each taken only when non-empty.
            object.put("pnsSchemeCode",
                    !TextUtils.isEmpty(DorsarixFusionSceneUtil.getInstance().getAuthSchemeCode())
                    ? DorsarixFusionSceneUtil.getInstance().getAuthSchemeCode()
                    : !TextUtils.isEmpty(DorsarixFusionConfigUtil.g) ? DorsarixFusionConfigUtil.g : DorsarixFusionConfigUtil.f);
            // aToken is added only when umIsUse() and DorsarixFusionConfigUtil.l both hold;
            // UmUtils.a is tried first, getZData is the fallback, and the key is omitted when both
            // are empty.
            if (FusionAuthProxy.umIsUse() && DorsarixFusionConfigUtil.l) {
                String aToken = UmUtils.a(this);
                if (TextUtils.isEmpty(aToken)) {
                    aToken = UmUtils.getZData();
                    if (!TextUtils.isEmpty(aToken)) {
                        object.put("aToken", aToken);
                    }
                } else {
                    object.put("aToken", aToken);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Flag 0 is Base64.DEFAULT, which wraps output lines at 76 characters and ends with a
        // newline; getBytes and new String both use the platform default charset.
        byte[] bytes = Base64.encode(object.toString().getBytes(), 0);
        return new String(bytes);
    }

    public final native View d(boolean value);

    public final native View e(boolean value);

    static {
        // Runs once when the class is initialized, before any native method above can be invoked.
        NativeLibraryLoader.load("pns-1.2.10-OnlineRelease_alijtca_plus");
    }
}
