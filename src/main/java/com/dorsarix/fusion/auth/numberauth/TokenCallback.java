/*
 * Receives token results from the auth SDK and drives the activity through them. onTokenSuccess
 * parses the JSON into a TokenRet and branches on its code. 600001 and 600002 go to processToken
 * and log an auth-page event. 600000 marks the flow finished, stores the activity in
 * NumberAuthUtil and passes Base64-encoded verify parameters to the scene's FusionAuthCallBack.
 * onTokenFailed handles failures only until NumberAuthUtil's hasFailed flag is set, and treats
 * user cancel (700000) apart from other codes. In both methods an exception during parsing or
 * handling marks the activity finished and calls setDialogState(false, false).
 */
package com.dorsarix.fusion.auth.numberauth;

import android.content.Context;

import com.dorsarix.fusion.auth.DorsarixFusionLog;
import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.error.DorsarixFusionEventUtil;
import com.dorsarix.fusion.auth.logger.FusionMonitorStruct;
import com.dorsarix.fusion.auth.logger.LogManager;
import com.dorsarix.fusion.auth.tools.LifeCycleId;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class TokenCallback
        implements TokenResultListener
{
    /**
     * Activity whose fields and native methods both callbacks reach through its static accessors.
     */
    public final FusionNumberAuthActivity activity;

    public TokenCallback(FusionNumberAuthActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String jsonStr)
    {
        // numberAuth.b() runs first on every success result, before parsing, and is skipped when
        // numberAuth is null.
        if (FusionNumberAuthActivity.getNumberAuth(activity) != null) {
            FusionNumberAuthActivity.getNumberAuth(activity).b();
        }
        // Declared outside the try so the catch can still build the 400007 event; if fromJson
        // itself threw, ret is still null there.
        TokenRet ret = null;
        try {
            // 尝试解析返回的 JSON 字符串为 TokenRet 对象
            ret = TokenRet.fromJson(jsonStr);

            // 检查返回码是否表示成功拉起授权页
            if ("600001".equals(ret.getCode())) {
                FusionNumberAuthActivity.processToken(activity, ret);
                DorsarixFusionEventUtil.createNumberAuthEvent(
                        FusionNumberAuthActivity.createTokenEvent(activity, ret,
                                "400003", "拉起授权页成功"));
            }

            // 检查返回码是否表示拉起授权页失败
            if ("600002".equals(ret.getCode())) {
                FusionNumberAuthActivity.processToken(activity, ret);
                DorsarixFusionEventUtil.createNumberAuthEvent(
                        FusionNumberAuthActivity.createTokenEvent(
                                activity, ret, "400004", "拉起授权页失败"));
                // The verify error, with intercept set, is sent only when a FusionAuthCallBack is
                // registered; the 400004 event is built twice, once for each sink.
                if (DorsarixFusionSceneUtil.getInstance().getFusionAuthCallBack() != null)
                {
                    DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                    DorsarixFusionEventUtil.createVerifyErrorEvent("",
                            FusionNumberAuthActivity.createTokenEvent(
                                    activity, ret, "400004", "拉起授权页失败"), "DorsarixFusionNodeNameNumberAuth");
                }

            }

            // 检查返回码是否表示成功获取 token
            if ("600000".equals(ret.getCode())) {
                // 处理流程标记为完成
                FusionNumberAuthActivity.setFinished(activity, true);
                // 处理获取到的 token 数据
                FusionNumberAuthActivity.handleTokenResult(activity, ret);
                // 保存当前 Activity 的弱引用
                NumberAuthUtil.getInstance().setWeakReference(activity);
                // Intercept is set whether or not a FusionAuthCallBack exists; the monitor record
                // and onVerifySuccess below run only when one does.
                DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                DorsarixFusionEventUtil.createNumberAuthEvent(
                        FusionNumberAuthActivity.createTokenEvent(
                                activity, ret, "400006", "获取token成功"));
                if (DorsarixFusionSceneUtil.getInstance().getFusionAuthCallBack() != null)
                {
                    FusionMonitorStruct struct = new FusionMonitorStruct();
                    struct.setAction("fusion.sdk.verify.result");
                    struct.setSessionId(LifeCycleId.getInstance().getSessionId());
                    struct.setTemplateId(NumberAuthUtil.getInstance().getTemplatedId());
                    // startTime is taken when the result is reported, not when the flow began.
                    struct.setStartTime(System.currentTimeMillis());
                    struct.setEventId("400006");
                    struct.setNodeId(FusionNumberAuthActivity.getNodeId(activity));
                    struct.setNodeName("DorsarixFusionNodeNameNumberAuth");
                    struct.setSuccess(true);
                    LogManager.a((Context) null).b(struct);// 回传验证sdk成功
                    // The Base64 string from encodeAuthParams is the verify payload, passed
                    // together with the node name and a fresh 400006 event.
                    DorsarixFusionSceneUtil.getInstance().getFusionAuthCallBack().onVerifySuccess(
                            FusionNumberAuthActivity.encodeAuthParams(activity, ret.getToken()), "DorsarixFusionNodeNameNumberAuth",
                            FusionNumberAuthActivity.createTokenEvent(
                                    activity, ret, "400006", "获取token成功"));
                }

            }
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();

            // 标记流程为已结束
            FusionNumberAuthActivity.setFinished(activity, true);
            // Mirrors the success record above, with the same event id 400006 but success false.
            FusionMonitorStruct struct = new FusionMonitorStruct();
            struct.setAction("fusion.sdk.verify.result");
            struct.setSessionId(LifeCycleId.getInstance().getSessionId());
            struct.setTemplateId(NumberAuthUtil.getInstance().getTemplatedId());
            struct.setStartTime(System.currentTimeMillis());
            struct.setEventId("400006");
            struct.setNodeId(FusionNumberAuthActivity.getNodeId(activity));
            struct.setNodeName("DorsarixFusionNodeNameNumberAuth");
            struct.setSuccess(false);
            LogManager.a((Context) null).b(struct);// 回传验证sdk失败
            DorsarixFusionEventUtil.createNumberAuthEvent(
                    FusionNumberAuthActivity.createTokenEvent(
                            activity, ret, "400007", "token解析失败"));

            // Both flags false, unlike the (false, true) call made by the other-phone-login hook.
            FusionNumberAuthActivity.setDialogState(activity, false, false);
        }
    }

    @Override
    public void onTokenFailed(String jsonStr)
    {
        // Runs on every failure callback, even after hasFailed is set, when the rest is skipped.
        if (FusionNumberAuthActivity.getNumberAuth(activity) != null) {
            FusionNumberAuthActivity.getNumberAuth(activity).b();
        }

        // Makes failure handling one-shot: hasFailed is set only after a failure is fully handled,
        // so later calls skip it, while a thrown exception leaves it unset and the next failure is
        // processed again.
        if (!NumberAuthUtil.getInstance().isHasFailed()) {
            DorsarixFusionLog.log("numberAuth", "ResultCode.CODE_FAILED!after failed");
            TokenRet ret = null;
            try {
                // 尝试解析返回的 JSON 字符串为 TokenRet 对象
                ret = TokenRet.fromJson(jsonStr);

                // 处理授权结果
                FusionNumberAuthActivity.handleTokenResult(activity, ret);
                DorsarixFusionLog.log("numberAuth", "ResultCode.CODE=" + ret.getCode());

                // 检查错误码，进行不同的处理
                if ("700000".equals(ret.getCode())) {
                    // 用户取消登录
                    FusionNumberAuthActivity.setFinished(activity, true);
                    // Cancel sets intercept and closes the flow but sends no verify error to the
                    // callback, unlike other codes.
                    DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                    FusionNumberAuthActivity.finishAuth(activity);
                    DorsarixFusionEventUtil.createNumberAuthEvent(
                            FusionNumberAuthActivity.createTokenEvent(
                                    activity, ret, "400005", "用户取消登录"));

                } else {
                    // Other failures also store the activity in NumberAuthUtil, as the 600000
                    // success path does.
                    NumberAuthUtil.getInstance().setWeakReference(activity);
                    if (DorsarixFusionSceneUtil.getInstance().getFusionAuthCallBack() != null)
                    {
                        DorsarixFusionSceneUtil.getInstance().setIntercept(true);
                        DorsarixFusionEventUtil.createVerifyErrorEvent("",
                                FusionNumberAuthActivity.createTokenEvent(
                                        activity, ret, "400007", "获取token失败"), "DorsarixFusionNodeNameNumberAuth");
                    }

                    DorsarixFusionEventUtil.createNumberAuthEvent(FusionNumberAuthActivity.createTokenEvent(
                            activity, ret, "400007", "获取token失败"));
                }

                NumberAuthUtil.getInstance().setHasFailed(true);
            } catch (Exception e) {
                e.printStackTrace();

                FusionNumberAuthActivity.setFinished(activity, true);

                // Same reset as in onTokenSuccess's catch; hasFailed stays unset on this path.
                FusionNumberAuthActivity.setDialogState(activity, false, false);
            }
        }
    }
}
