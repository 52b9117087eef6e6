/*
 * Shows a transparent full-screen activity that hosts a captcha challenge, checks the pass token
 * with a server, and reports the outcome to the scene callback. onCreate reads the node id and
 * custom id from the intent, sets up the window and starts the captcha. A local pass schedules
 * verifyWithPassToken on a background executor, and a local failure goes to
 * handleLocalVerifyResult. The server check sends a Base64-encoded JSON request and waits for the
 * reply, then posts the callback and finish to the main thread. The ids read in onCreate are used
 * again in every later request, event and monitor record.
 */
package com.dorsarix.fusion.auth.graphauth;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dorsarix.fusion.auth.FusionAuthProxy;
import com.dorsarix.fusion.auth.config.DorsarixFusionConfigUtil;
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.config.WindowUtils;
import com.dorsarix.fusion.auth.error.DorsarixFusionEventUtil;
import com.dorsarix.fusion.auth.logger.FusionMonitorStruct;
import com.dorsarix.fusion.auth.logger.LogManager;
import com.dorsarix.fusion.auth.net.FusionRequestUtils;
import com.dorsarix.fusion.auth.net.VerifyGraphTokenResult;
import com.dorsarix.fusion.auth.numberauth.NumberAuthUtil;
import com.dorsarix.fusion.auth.tools.FusionPackageUtils;
import com.dorsarix.fusion.auth.tools.LifeCycleId;
import com.dorsarix.fusion.auth.tools.UmUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.display.CutoutModeHelper;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config;
import com.nirvana.tools.core.ExecutorManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图形验证码弹框
 */
public class FusionGraphAuthActivity extends AppCompatActivity {


    /**
     * Root view set as content in onCreate; it is transparent, so only the captcha dialog shows
     * over the lightly dimmed screen behind it.
     */
    public RelativeLayout container;
    /**
     * Node id from the intent extra; it is also handed to FusionGraphManager and sent as "nodeId"
     * in the verify request.
     */
    public String uiManagerId;
    /**
     * Created in onCreate; configuration changes are passed to it and it is destroyed in
     * onDestroy, with both calls guarded for null.
     */
    public AlicomCaptcha4Client captchaClient;
    /**
     * Tag attached to each auth event, intercept event and monitor record this activity emits.
     */
    public String customId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before anything else runs, since the captcha callbacks and the
        // request body use them.
        uiManagerId = getIntent().getStringExtra("GRAPH_UIMANAGER_ID");
        customId = getIntent().getStringExtra("customId");
        FusionGraphManager.setUiManagerId(uiManagerId);
        // The same API 26 translucent-or-floating test makes the overridden
        // setRequestedOrientation ignore the call made a few lines below.
        if (Build.VERSION.SDK_INT == 26 && WindowUtils.isTranslucentOrFloating(this)) {
            WindowUtils.fixOrientation(this);
        }
        WindowUtils.setStatusBarColor(this, Color.TRANSPARENT);
        WindowUtils.setStatusBarLightMode(this, false);
        container = new RelativeLayout(this);
        RelativeLayout.LayoutParams containerLp = new RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(containerLp);
        // A dim amount of 0.1 only slightly darkens the content behind the transparent window.
        getWindow().setDimAmount(0.1f);
        container.setBackgroundColor(Color.TRANSPARENT);
        setContentView(container);
        setRequestedOrientation(DorsarixFusionSceneUtil.getInstance().getActivityOrientation());
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(wl);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and above the attributes are applied a second time, because the cutout
            // mode is changed after the first setAttributes call.
            CutoutModeHelper.setLayoutInDisplayCutoutMode(wl, 1);
            getWindow().setAttributes(wl);
        }
        // Hides the navigation bar and lays content out under the status bar; the immersive flag
        // keeps the bar hidden until the user swipes.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
        // Ten-second timeout, Chinese UI, and no dismissal by touching outside, so the challenge
        // can only end through the success or failure listener.
        AlicomCaptcha4Config config = new AlicomCaptcha4Config.Builder()
                .setDebug(false) //设置调试模式
                .setLanguage("zh") //设置语言："zh"-中文、"en"-英语
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(false) //设置触摸是否可取消
                .build();
        captchaClient = AlicomCaptcha4Client.getClient(this);
        // Both listeners are attached before verifyWithCaptcha at the end of the chain starts the
        // challenge.
        captchaClient.init(DorsarixFusionSceneUtil.getInstance().getCapchatId(), config)
                .addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean isSuccess, final String passToken) {
                        // Only a local pass leads to the server check, which runs on the executor
                        // because the request blocks; a false result just logs 110006 and leaves
                        // the activity open.
                        if (isSuccess) {
                            ExecutorManager.getInstance().scheduleFuture(new Runnable() {
                                @Override
                                public void run() {
                                    DorsarixFusionEventUtil.createAuthEvent("110005", "图形验证本地校验成功", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                                    verifyWithPassToken(passToken);
                                }
                            });
                        } else {
                            DorsarixFusionEventUtil.createAuthEvent("110006", "图形验证本地校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                        }
                    }
                }).addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
            @Override
            public void onFailure(String s) {
                // The failure argument is a JSON string that carries the error code.
                handleLocalVerifyResult(s);
            }
        }).verifyWithCaptcha();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == 26 && WindowUtils.isTranslucentOrFloating(this)) {
            // orientation is left unchanged on Android 8.0 in this case
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (captchaClient != null) {
            // Lets the captcha view re-lay itself out after rotation or a size change.
            captchaClient.configurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captchaClient != null) {
            captchaClient.destroy();
        }
    }

    /**
     * Runs on a background thread and expects passToken to be a JSON object holding "pass_token".
     * That value becomes verifyToken, and the remaining fields plus captcha_key are sent under
     * "extend". Every path ends by posting a callback and finish to the main thread.
     */
    public final void verifyWithPassToken(String passToken) {
        try {
            JSONObject jsonObject = new JSONObject(passToken);
            // Both names point to the same object, so removing pass_token and adding captcha_key
            // change the parsed token itself.
            JSONObject extendJSONObject = jsonObject;
            String captchaVerifyParam = extendJSONObject.remove("pass_token").toString();
            extendJSONObject.put("captcha_key", DorsarixFusionSceneUtil.getInstance().getCapchatKey());
            JSONObject finalJSONObject = new JSONObject();
            // No phone number or code is sent for this check; authType is always 1.
            finalJSONObject.put("phoneNumber", "");
            finalJSONObject.put("verifyToken", captchaVerifyParam);
            finalJSONObject.put("nodeId", uiManagerId);
            finalJSONObject.put("sceneTemplateId", NumberAuthUtil.getInstance().getTemplatedId());
            finalJSONObject.put("verifyCode", "");
            String token = DorsarixFusionSceneUtil.getInstance().getAuthToken().getBizToken();
            finalJSONObject.put("bizToken", token);
            finalJSONObject.put("packageName", FusionPackageUtils.getPackageName(getApplicationContext()));
            finalJSONObject.put("packageSign", FusionPackageUtils.getPackageSign(getApplicationContext()));
            finalJSONObject.put("platform", "Android");
            finalJSONObject.put("authType", 1);
            finalJSONObject.put("extend", extendJSONObject);
            // The aToken is added only when the feature is on. An empty token falls back to zData,
            // and the field is left out when both are empty.
            if (FusionAuthProxy.umIsUse() && DorsarixFusionConfigUtil.umTokenEnabled) {
                String aToken = UmUtils.getUmToken(this);
                if (TextUtils.isEmpty(aToken)) {
                    String zData = UmUtils.getZData();
                    if (!TextUtils.isEmpty(zData)) {
                        finalJSONObject.put("aToken", zData);
                    }
                } else {
                    finalJSONObject.put("aToken", aToken);
                }
            }
            // Base64.DEFAULT inserts a line break after every 76 output characters, so the encoded
            // body may span several lines.
            byte[] bytes = Base64.encode(finalJSONObject.toString().getBytes(), Base64.DEFAULT);
            String base64String = new String(bytes);
            // Events 900003 and 900004 wrap the network call, so their gap covers the request
            // time.
            DorsarixFusionEventUtil.createVerifyInterceptEvent(DorsarixFusionEventUtil.createInterceptNetEvent("900003", "图形验证码开始校验", customId));
            // Synchronous request; a null result is treated as a failure below.
            VerifyGraphTokenResult detectResult = FusionRequestUtils.verifyGraphToken(base64String);
            // reportDetectResult reads result directly, so it is only called with a non-null
            // result.
            if (detectResult != null) {
                reportDetectResult(detectResult);
            }
            DorsarixFusionEventUtil.createVerifyInterceptEvent(DorsarixFusionEventUtil.createInterceptNetEvent("900004", "图形验证码结束校验", customId));
            // A successful response whose verifyResult is "PASS" reports true with event 110007. A
            // successful response with any other verifyResult, an unsuccessful response, or a null
            // one reports false with 110008.
            if (detectResult != null && detectResult.isSuccess()) {
                if (detectResult.getData() != null && detectResult.getData().getVerifyResult() != null && "PASS".equals(detectResult.getData().getVerifyResult())) {
                    ExecutorManager.getInstance().postMain(new Runnable() {
                        @Override
                        public void run() {
                            DorsarixFusionEventUtil.createAuthEvent("110007", "图形验证二次校验成功", NumberAuthUtil.getInstance().getTemplatedId(), customId);
                            DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, true, false);
                            finish();
                        }
                    });
                } else {
                    ExecutorManager.getInstance().postMain(new Runnable() {
                        @Override
                        public void run() {
                            DorsarixFusionEventUtil.createAuthEvent("110008","图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                            DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                            FusionGraphAuthActivity.this.finish();
                        }
                    });
                }
            } else {
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        DorsarixFusionEventUtil.createAuthEvent("110008","图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                        DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                        FusionGraphAuthActivity.this.finish();
                    }
                });
            }
        } catch (JSONException e) {
            // Unparsable JSON in the token or request body takes the same failure path as a
            // rejected check.
            e.printStackTrace();
            ExecutorManager.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    DorsarixFusionEventUtil.createAuthEvent("110008","图形验证二次校验失败", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                    DorsarixFusionSceneUtil.getInstance().getCallBack().onCompontResult(FusionGraphAuthActivity.this, false, false);
                    FusionGraphAuthActivity.this.finish();
                }
            });
        }
    }

    public final void reportDetectResult(VerifyGraphTokenResult result) {
        // Records one monitor entry for the server check, using the scene template id, the
        // lifecycle session id and the last request id.
        FusionMonitorStruct monitorStruct = new FusionMonitorStruct();
        monitorStruct.setTemplateId(NumberAuthUtil.getInstance().getTemplatedId());
        monitorStruct.setAction("fusion.authgraph.detect.request");
        monitorStruct.setSessionId(LifeCycleId.getInstance().getSessionId());
        // The start time is taken when this runs, which is after the request has already returned.
        monitorStruct.setStartTime(System.currentTimeMillis());
        monitorStruct.setNodeId(customId);
        monitorStruct.setSuccess(result.isSuccess());
        monitorStruct.setResponseCode(result.getCode());
        monitorStruct.setResponseMessage(result.getCode());
        monitorStruct.setRequestId(FusionRequestUtils.getReuestId());
        LogManager.getInstance((Context) null).log(monitorStruct);
    }

    /**
     * Parses s and reads "code". "-14460" logs 110010, and any other code logs 110011 with the
     * whole JSON in the message. A string that does not parse also logs 110011, with the exception
     * message instead. The auth event fires at once on the calling thread, and each path then
     * posts finish, setIntercept(true) and a template-finish event with the same code to the main
     * thread.
     */
    public final void handleLocalVerifyResult(String s) {
        try {
            final JSONObject jsob = new JSONObject(s);
            String code = jsob.optString("code");
            jsob.optString("msg");
            if ("-14460".equals(code)) {
                //cancel
                DorsarixFusionEventUtil.createAuthEvent("110010","图形验证取消本地校验", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                        DorsarixFusionEventUtil.createTemplateFinishEvent("110010", "用户取消图形验证", NumberAuthUtil.getInstance().getTemplatedId(),customId);
                    }
                });
            } else {
                // Concatenating jsob inserts its JSON text, so the logged message contains every
                // field from the failure string.
                DorsarixFusionEventUtil.createAuthEvent("110011","图形验证本地校验异常导致界面关闭:" + jsob, NumberAuthUtil.getInstance().getTemplatedId(),customId);
                ExecutorManager.getInstance().postMain(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                        DorsarixFusionEventUtil.createTemplateFinishEvent("110011", "图形验证本地校验异常导致界面关闭:" + jsob, NumberAuthUtil.getInstance().getTemplatedId(),customId);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Uses the same 110011 code as a non-cancel failure, so a parse error and a captcha
            // error can only be told apart by the message text.
            DorsarixFusionEventUtil.createAuthEvent("110011","图形验证本地校验异常导致界面关闭:" + e.getLocalizedMessage(), NumberAuthUtil.getInstance().getTemplatedId(),customId);
            ExecutorManager.getInstance().postMain(new Runnable() {
                @Override
                public void run() {
                    finish();
                    DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                    DorsarixFusionEventUtil.createTemplateFinishEvent("110011","图形验证本地校验异常导致界面关闭:" + e.getLocalizedMessage(), NumberAuthUtil.getInstance().getTemplatedId(),customId);
                }
            });
        }
    }
}
