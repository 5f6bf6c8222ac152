/*
 * Reads and writes the app's settings in one private SharedPreferences file, reached through an
 * application context fetched by reflection, so every static method works without a Context being
 * passed in. The generic get and put choose the stored type at run time, while the typed getters
 * and setters map one to one onto SharedPreferences calls. Every write ends with apply.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * The app's persistent key/value store (keys in PrefKeys), one SharedPreferences file.
 */
public class Prefs {

    /** The application's context, taken from the framework, so that it is there in every process. */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    public static Context appContext() {
        try {
            // currentApplication is a static method, so invoke takes null as its receiver; the
            // lookup runs again on every call, and so on every prefs() access.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflective failure surfaces as an unchecked IllegalStateException, so callers
            // need no try/catch.
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs() {
        return appContext().getSharedPreferences("love_prefs", Context.MODE_PRIVATE);
    }

    /** The stored value of any type, or def when nothing is stored under key. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        // Reads through getAll, so a value of any stored type comes back. The cast to T is
        // unchecked, so a value stored as a type other than def's fails with ClassCastException
        // only where the caller uses it, e.g. an Integer read with get(key, "").
        Object value = prefs().getAll().get(key);
        return value == null ? def : (T) value;
    }

    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // Dispatches on the runtime type. A null value removes the key, and a type not listed is
        // stored as its toString: a Double 1.5 becomes the String "1.5" and must be read back as a
        // string. The Set branch takes the elements to be Strings.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, value.toString());
        // apply updates memory at once and writes the file in the background, so a following read
        // sees the new value.
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    /**
     * Like the other typed getters, this throws ClassCastException when the key holds another
     * type, e.g. getInt on a value that put stored as a Long.
     */
    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
