// Stand-in for the crash-report SDK that the app reaches as com.a.a.a_2: it logs what it is
// given and sends nothing.
package com.a.a;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    private static final String TAG = "CrashReport";
    private static final a_2 instance = new a_2();

    /** Keys attached to later reports. */
    public final Keys c_3 = new Keys();

    public static a_2 e() {
        return instance;
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "report, keys " + instance.c_3.values, throwable);
    }

    public static void a(int priority, String tag, String message) {
        Log.println(priority, TAG, tag + ": " + message);
    }

    public static class Keys {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public void a(String key, Object value) {
            values.put(key, value);
            Log.i(TAG, "key " + key + " = " + value);
        }
    }
}
