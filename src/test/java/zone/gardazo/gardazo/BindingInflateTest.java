/*
 * Finds every generated view binding by listing the class files of two binding packages on the
 * test classpath. It calls each class's static inflate by reflection into a throwaway FrameLayout
 * and collects every failure, so one run reports all broken layouts together.
 */
package zone.gardazo.gardazo;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Every compiled view binding inflates its layout: a missing or mistyped view fails it. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A context themed with AppTheme, so layouts that read theme attributes resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String pkg : new String[]{"zone.gardazo.gardazo.databinding", "zone.lovebook.lovebook.databinding"}) {
            // new File(URI) works only for a file: URI, so the package must be an unpacked
            // directory on the classpath; an absent package gives a null resource and the test
            // throws.
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) continue;
                // Strips ".class" (6 characters), e.g. "ActivityWishBinding.class" becomes
                // "ActivityWishBinding".
                Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                FrameLayout parent = new FrameLayout(inflater.getContext());
                count++;
                try {
                    try {
                        // Bindings of layouts rooted in <merge> have only the two-argument
                        // inflate(inflater, parent), so the catch below falls back to it.
                        Method m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // attachToParent is false, so the fresh parent only supplies layout
                        // params.
                        m.invoke(null, inflater, parent, false);
                    } catch (NoSuchMethodException e) {
                        c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    }
                } catch (Exception e) {
                    // Reflection wraps the inflate error in InvocationTargetException, so the
                    // deepest cause is the one recorded.
                    Throwable t = e;
                    while (t.getCause() != null) t = t.getCause();
                    failures.add(c.getSimpleName() + ": " + t);
                }
            }
        }
        // Fails if nothing was scanned, so an empty listing cannot pass silently.
        assertTrue("no binding classes found", count > 0);
        // On failure the message lists every broken binding, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
