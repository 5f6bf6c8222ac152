/*
 * Fetches colors, color state lists and drawables through ContextCompat. The overloads without a
 * Context use the application context from LoveApplication, so they resolve against that context
 * rather than an Activity's theme.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import zone.gardazo.gardazo.LoveApplication;

/**
 * 此类为获取资源工具类
 */
public class ResourceUtils {

    public static int getColor(int id) {
        return getColor(LoveApplication.getAppContext(), id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(int id) {
        return getColorStateList(LoveApplication.getAppContext(), id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    public static Drawable getDrawable(int id) {
        return getDrawable(LoveApplication.getAppContext(), id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

}
