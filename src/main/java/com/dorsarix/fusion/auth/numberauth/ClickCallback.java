/*
 * Routes each UI click reported by the auth SDK for the number-auth screen. It first forwards the
 * click to any listener stored on the activity. It then turns the click code into an event, built
 * by the activity and sent through DorsarixFusionEventUtil. Code 700000 also marks the activity
 * finished, sets the scene intercept flag and closes the auth flow, while codes not matched
 * explicitly are reported under 400008.
 */
package com.dorsarix.fusion.auth.numberauth;

import android.content.Context;

import com.dorsarix.fusion.auth.config.DorsarixFusionSceneUtil;
import com.dorsarix.fusion.auth.error.DorsarixFusionEventUtil;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import org.json.JSONException;

public class ClickCallback
        implements AuthUIControlClickListener
{
    public final FusionNumberAuthActivity activity;
    /**
     * When false, a 700002 click also emits a verify-intercept event; fixed at construction.
     */
    public final boolean verifyIntercepted;

    public ClickCallback(FusionNumberAuthActivity activity, boolean verifyIntercepted)
    {
        this.activity = activity;
        this.verifyIntercepted = verifyIntercepted;
    }

    @Override
    public void onClick(String code, Context context, String jsonString)
            throws JSONException
    {
        // The stored listener runs before any event is built, so it sees every code, including
        // 700000, which closes the flow.
        if (FusionNumberAuthActivity.getUiClickListener(
                activity) != null) {
            FusionNumberAuthActivity.getUiClickListener(activity)
                    .onClick(code, context, jsonString);
        }

        if ("700004".equals(code))
        {
            DorsarixFusionEventUtil.createAuthOtherEvent(FusionNumberAuthActivity.createErrorEvent(
                    activity, "410011", code, jsonString));
        }
        else if ("700009".equals(code))
        {
            DorsarixFusionEventUtil.createAuthOtherEvent(FusionNumberAuthActivity.createErrorEvent(
                    activity, "410012", code, jsonString));
        }
        else if ("700000".equals(code))
        {
            // The finished flag and the scene intercept are set before the event is built and
            // before finishAuth closes the flow.
            FusionNumberAuthActivity.setFinished(activity, true);
            DorsarixFusionSceneUtil.getInstance().setIntercept(true);
            DorsarixFusionEventUtil.createAuthOtherEvent(FusionNumberAuthActivity.createErrorEvent(
                    activity, "410010", code, jsonString));
            FusionNumberAuthActivity.finishAuth(activity);
        }
        else {
            // 700002 gets a verify-intercept event (unless verifyIntercepted) plus the generic
            // 400008 event below; any other unmatched code gets only the latter.
            if ("700002".equals(code) && verifyIntercepted == false) {
                DorsarixFusionEventUtil.createVerifyInterceptEvent(
                        FusionNumberAuthActivity.createCodeEvent(
                                activity, "400008", code, jsonString));
            }

            DorsarixFusionEventUtil.createAuthOtherEvent(FusionNumberAuthActivity.createErrorEvent(
                    activity, "400008", code, jsonString));
        }
    }
}
