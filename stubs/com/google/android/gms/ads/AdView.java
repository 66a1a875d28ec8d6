// Stand-in for the AdMob SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
    }

    // Online, the banner stays in place; offline, the load fails.
    public void loadAd(AdRequest request) {
        if (!MobileAds.online(getContext())) listener.onAdFailedToLoad(2);
    }
}
