package notch;

import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;

/**
 * Tells whether a window's display has a cutout (notch).
 */
public class NotchHelper {

    private static final NotchHelper INSTANCE = new NotchHelper();

    public static NotchHelper get() {
        return INSTANCE;
    }

    public boolean isNotch(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || window == null) {
            return false;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
