// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.numberauth;

import android.app.Activity;
import com.dorsarix.fusion.auth.DorsarixFusionBusiness;

public final class NumberAuthUtil {
    private static final NumberAuthUtil INSTANCE = new NumberAuthUtil();
    private boolean hasFailed;

    public static NumberAuthUtil getInstance() {
        return INSTANCE;
    }

    public void setWeakReference(Activity a) {
    }

    public String getTemplatedId() {
        return DorsarixFusionBusiness.TEMPLATE;
    }

    public boolean isHasFailed() {
        return hasFailed;
    }

    public void setHasFailed(boolean failed) {
        hasFailed = failed;
    }
}
