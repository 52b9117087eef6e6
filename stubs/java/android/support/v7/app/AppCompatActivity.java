// Bridge for com.github.dfqin:grantor 2.5, built against the old Android support library (see
// android.support.v4.content.PermissionChecker): grantor's PermissionActivity extends this.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
