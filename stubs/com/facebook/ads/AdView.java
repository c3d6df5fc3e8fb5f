// Stand-in for the Facebook Audience Network banner: an empty view that logs its load and shows
// no ad.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /**
     * This stub only logs and adds nothing to the view, unlike Audience Network, which requests an
     * ad and shows it.
     */
    public void loadAd() {
        Log.i("FacebookAds", "loadAd " + placementId + " height " + adSize.getHeight() + ": no ad");
    }
}
