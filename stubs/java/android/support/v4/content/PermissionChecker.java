// Bridge for com.github.dfqin:grantor 2.5 (Maven Central), which is built against the old Android
// support library (not on Maven Central, replaced by AndroidX): the one member grantor calls,
// forwarded to AndroidX.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
