// Bridge for com.github.dfqin:grantor 2.5, built against the old Android support library (see
// android.support.v4.content.PermissionChecker): the one member grantor calls, forwarded to AndroidX.
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
