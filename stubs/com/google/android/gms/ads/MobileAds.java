// Stand-in for the Google Mobile Ads SDK, which is not served: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialize " + context.getPackageName());
        // Called at once with no status; the SDK calls back later with an InitializationStatus.
        listener.onInitializationComplete();
    }
}
