// Stand-in for the AdMob SDK: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder b;

    private AdLoader(Builder b) {
        this.b = b;
    }

    // Hands over at most 5 ads a request, the SDK's cap, then reports no fill (3) for the rest.
    public void loadAds(AdRequest request, int n) {
        if (!MobileAds.online(b.context)) {
            b.listener.onAdFailedToLoad(2);
            return;
        }
        for (int i = 0; i < Math.min(n, 5); i++) b.nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
        if (n > 5) b.listener.onAdFailedToLoad(3);
    }

    public static class Builder {
        private final Context context;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener listener = new AdListener();

        /**
         * The ad unit id is ignored in this stub, unlike the SDK, which requests ads for that
         * unit.
         */
        public Builder(Context context, String id) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        /**
         * The options are dropped here, whereas the SDK applies them to the ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
