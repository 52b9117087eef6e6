// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The SDK's monitor upload; here the records are only logged. a/b and getInstance/log are the
// obfuscated and plain names of the same members, both called.
package com.dorsarix.fusion.auth.logger;

import android.content.Context;
import com.dorsarix.fusion.auth.DorsarixFusionLog;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager a(Context context) {
        return INSTANCE;
    }

    public static LogManager getInstance(Context context) {
        return INSTANCE;
    }

    public void b(FusionMonitorStruct struct) {
        log(struct);
    }

    public void log(FusionMonitorStruct struct) {
        DorsarixFusionLog.log("fusionMonitor", String.valueOf(struct));
    }
}
