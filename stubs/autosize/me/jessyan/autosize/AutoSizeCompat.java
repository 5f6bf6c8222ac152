// Stand-in for AutoSize's AutoSizeCompat: scales the display metrics so the design width fills the screen.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** One design unit (dp, sp, or mm for the subunit) becomes screen size / designSize pixels. */
    public static void autoConvertDensity(Resources resources, float designSize, boolean isBaseOnWidth) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float scale = (isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels) / designSize;
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        if (units.isSupportDP()) {
            metrics.density = scale;
            metrics.densityDpi = (int) (scale * DisplayMetrics.DENSITY_DEFAULT);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = scale;
        }
        if (units.getSupportSubunits() == Subunits.MM) {
            metrics.xdpi = scale * 25.4f;
        }
    }
}
