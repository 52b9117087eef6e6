/*
 * Finds every generated ViewBinding class by listing the compiled classes in three binding
 * packages and calls each one's static inflate(LayoutInflater), collecting failures so a single
 * run reports them all. A second test checks that a few short resource ids resolve to the expected
 * resource names and that one layout's TextView carries its expected text.
 */
package vallelio.app.cone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class in the build inflates its layout and finds each view it looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Each package must be a directory on the test classpath; a package inside a jar would not
     * turn into a File.
     */
    private static final String[] PACKAGES = {
        "vallelio.app.cone.databinding", "vallelio.libs.base.databinding", "vallelio.libs.jsbridge.databinding"};

    private LayoutInflater inflater() {
        Context app = RuntimeEnvironment.getApplication();
        // AppTheme is looked up by name in the app's own package.
        int theme = app.getResources().getIdentifier("AppTheme", "style", app.getPackageName());
        // A new inflater on every call, themed so that attributes from AppTheme resolve.
        return LayoutInflater.from(new ContextThemeWrapper(app, theme));
    }

    @Test
    public void everyBindingInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String pkg : PACKAGES) {
            File dir = new File(getClass().getResource("/" + pkg.replace('.', '/')).toURI());
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) continue;
                // Strips the 6 characters of .class, so FooBinding.class becomes FooBinding.
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                count++;
                try {
                    ViewBinding b = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater());
                    assertTrue(c.getSimpleName(), b.getRoot() != null);
                } catch (InvocationTargetException e) {
                    // Only exceptions thrown inside inflate are collected; any other failure ends
                    // the test at once.
                    failed.add(c.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        // Requires more than 80 bindings, so a scan that finds too few classes cannot let the
        // first assertion pass with nothing checked.
        assertTrue("bindings found: " + count, count > 80);
    }

    @Test
    public void pinnedIdsKeepTheirValues() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("vallelio.app.cone:id/title_bar", app.getResources().getResourceName(R.id.o2));
        assertEquals("vallelio.app.cone:layout/activity_main", app.getResources().getResourceName(R.layout.o));
        assertEquals("vallelio.app.cone:color/accent", app.getResources().getResourceName(vallelio.libs.base.R.color.g));
        assertEquals("vallelio.app.cone:style/DialogTheme", app.getResources().getResourceName(R.style.f));
        // R.layout.k must contain a TextView with id R.id.j2 whose text is exactly the given
        // string.
        TextView tab = (TextView) inflater().inflate(R.layout.k, null).findViewById(R.id.j2);
        assertEquals("推荐", tab.getText().toString());
    }
}
