// Stand-in for the preferences library that the app reaches as com.c.a.a.a_2: values are kept in
// the app's default SharedPreferences.
package com.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class a_2 {
    private static SharedPreferences preferences;

    /** Called once by the application before any other member. */
    public static void a(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void a(String key) {
        preferences.edit().remove(key).apply();
    }

    public static void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
