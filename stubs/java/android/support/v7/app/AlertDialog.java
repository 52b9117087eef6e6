// Bridge for com.github.dfqin:grantor 2.5, built against the old Android support library (see
// android.support.v4.content.PermissionChecker): the builder calls grantor makes, forwarded to
// AndroidX's AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder {
        private final androidx.appcompat.app.AlertDialog.Builder b;

        public Builder(Context context) { b = new androidx.appcompat.app.AlertDialog.Builder(context); }
        public Builder setTitle(CharSequence t) { b.setTitle(t); return this; }
        public Builder setMessage(CharSequence m) { b.setMessage(m); return this; }
        public Builder setCancelable(boolean c) { b.setCancelable(c); return this; }
        public Builder setNegativeButton(CharSequence t, DialogInterface.OnClickListener l) { b.setNegativeButton(t, l); return this; }
        public Builder setPositiveButton(CharSequence t, DialogInterface.OnClickListener l) { b.setPositiveButton(t, l); return this; }
        /**
         * Unlike the support library's Builder.show(), which returns the dialog it shows, this
         * returns a new, empty AlertDialog that is not the one on screen.
         */
        public AlertDialog show() {
            b.show();
            return new AlertDialog();
        }
    }
}
