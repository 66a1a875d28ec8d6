// Stand-in for the AdMob SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = MobileAds.online(context);
        if (!loaded) listener.onAdFailedToLoad(2);
    }

    public boolean isLoaded() {
        return loaded;
    }

    // As if the user closed the ad at once.
    public void show() {
        Log.i("InterstitialAd", "shown");
        loaded = false;
        listener.onAdClosed();
    }
}
