package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default shared preferences. MyApplication sets sharedPreferences at start, so the
 * static readers work on every screen.
 */
public class AppPreferences {
    public static SharedPreferences sharedPreferences;

    /**
     * Reads straight from the context, so it works before sharedPreferences is set.
     */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Uses the static field, so it throws NullPointerException if called before MyApplication has
     * set it.
     */
    public static String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
