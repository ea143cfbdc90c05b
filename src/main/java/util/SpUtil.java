/*
 * Reads and writes app preferences. Every call goes through prefs, which also records the
 * application context in app. get converts the stored value, by way of its text, to the type of
 * the default.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the whole app. get returns the stored value in the type of its
 * default. The application context is kept for helpers that take none.
 */
public class SpUtil {

    public static Context app;

    private static SharedPreferences prefs(Context context) {
        app = context.getApplicationContext();
        return app.getSharedPreferences("chatassistant", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        // A missing key gives the default, and a null default returns the stored value
        // unconverted.
        if (value == null || defaultValue == null) return value == null ? defaultValue : value;
        String text = String.valueOf(value);
        try {
            // For example, a stored "7" with default 0 gives 7, while a stored "x" gives the
            // default. Boolean.valueOf never throws, so any text other than "true" reads as false.
            if (defaultValue instanceof Integer) return Integer.valueOf(text);
            if (defaultValue instanceof Boolean) return Boolean.valueOf(text);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return text;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Integers and booleans keep their type; anything else, a Long included, is stored as its
        // text.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        editor.apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
