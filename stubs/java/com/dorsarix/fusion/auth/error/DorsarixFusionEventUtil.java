// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// Event reporting of the SDK's own pages; here the events are only logged.
package com.dorsarix.fusion.auth.error;

import com.dorsarix.fusion.auth.DorsarixFusionLog;

public final class DorsarixFusionEventUtil {
    public static void createNumberAuthEvent(DorsarixFusionEvent e) {
        DorsarixFusionLog.log("fusionEvent", String.valueOf(e));
    }

    public static void createAuthOtherEvent(DorsarixFusionEvent e) {
        createNumberAuthEvent(e);
    }

    public static void createVerifyInterceptEvent(DorsarixFusionEvent e) {
        createNumberAuthEvent(e);
    }

    public static void createVerifyErrorEvent(String phone, DorsarixFusionEvent e, String node) {
        createNumberAuthEvent(e);
    }

    public static void createAuthEvent(String code, String msg, String templateId, String customId) {
        createNumberAuthEvent(new DorsarixFusionEvent(code, msg));
    }

    public static DorsarixFusionEvent createInterceptNetEvent(String code, String msg, String customId) {
        return new DorsarixFusionEvent(code, msg);
    }

    public static void createTemplateFinishEvent(String code, String msg, String templateId, String customId) {
        createAuthEvent(code, msg, templateId, customId);
    }
}
