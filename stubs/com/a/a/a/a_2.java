// Stand-in for the analytics SDK that the app reaches as com.a.a.a.a_2: it logs each event and
// sends nothing.
package com.a.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 c() {
        return instance;
    }

    public void a(Object event) {
        Log.i("Analytics", event.toString());
    }
}
