// Stand-in for the Google Mobile Ads SDK banner: an empty view that shows no ad and, after
// loadAd returns, tells its listener that none loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the Google Mobile Ads SDK, which requests an ad, this stub never loads one and always
     * posts a no-fill failure to the main looper.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd unit=" + adUnitId + " size=" + adSize + " testDevices=" + request.getTestDevices());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: ads are not served here"));
            }
        });
    }

    public void pause() {
        Log.i("AdView", "pause");
    }
}
