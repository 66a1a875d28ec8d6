/*
 * Shows ads through Google Mobile Ads and StartApp for the given Context. The constructor
 * initializes both SDKs and preloads an interstitial. show() throttles full-screen ads using a
 * last-shown time kept in SharedPreferences, prefers a loaded interstitial, and falls back to
 * StartApp. banner() swaps a banner into a container, and admob_native() loads a batch of native
 * ads and hands them to a callback. Each ad kind is skipped when its unit ID is blank.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {
    private static final String ID_GOOGLE = "ca-app-pub-0000000000000000/0000000001";
    private static final String ID_GOOGLE_BANNER = "ca-app-pub-0000000000000000/0000000002";
    private static final String ID_GOOGLE_NATIVE = "ca-app-pub-0000000000000000/0000000003";
    private static final String ID_STARTAPP = "";

    Context context;
    SharedPreferences sp;

    /**
     * Epoch milliseconds of the last full-screen ad attempt, mirrored under the "ads" key of the
     * "adstimer" preferences.
     */
    private long last_showing;
    /**
     * Minimum gap between full-screen ads, in seconds, compared against whole elapsed seconds in
     * show().
     */
    private int INTERVAL;

    public SnjaAds(Context context) {

        this.context = context;
        sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);

        restart();

    }

    private void restart() {

        last_showing = sp.getLong("ads", new Date().getTime());
        INTERVAL = 10;

        // reset the last showing time to a past date
        last_showing = new Date("01/01/2018").getTime();
        // Storing a fixed past time makes the elapsed seconds exceed INTERVAL on the first show()
        // call, so that request is not throttled.
        sp.edit().putLong("ads", last_showing).apply();

        MobileAds.initialize(context);


        if (!ID_GOOGLE.trim().isEmpty()) {
            // interstitial, reloaded after each close
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(ID_GOOGLE);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loading on close keeps a fresh interstitial ready for the next show() call.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());

        }

        if (!ID_STARTAPP.trim().isEmpty()) {
            StartAppSDK.init(context, ID_STARTAPP, false);
            StartAppAd.disableSplash();
        }


    }

    InterstitialAd interstitialAd;

    public void banner(ViewGroup viewGroup) {
        banner(viewGroup, AdSize.SMART_BANNER);
    }

    public void banner(final ViewGroup container, AdSize adSize) {

        if (ID_GOOGLE_BANNER.trim().isEmpty()) {
            return;
        }

        // Clearing first keeps repeated calls from stacking banners; the old banner is destroyed.
        for (int i = 0; i < container.getChildCount(); i++) {
            // AdView children are destroyed so their resources are released; other children are
            // only removed below.
            if (container.getChildAt(i) instanceof AdView) {
                ((AdView) container.getChildAt(i)).destroy();
            }
        }
        container.removeAllViews();

        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(ID_GOOGLE_BANNER);
        mAdView.setAdSize(adSize);
        container.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A banner that fails to load is removed, leaving the container empty rather than
                // holding a blank view.
                container.removeAllViews();
            }
        });

        mAdView.loadAd(new AdRequest.Builder().build());


    }

    public void show() {

        Date now = new Date();

        // Integer division truncates the elapsed time. For example, 10,999 ms gives 10 seconds,
        // which fails the > 10 check, while 11,000 ms passes.
        long seconds = (now.getTime() - last_showing) / 1000;

        if (seconds > INTERVAL) {

            last_showing = now.getTime();
            // The time is recorded before either network is tried, so a call that finds no ad
            // ready still starts a new interval.
            sp.edit().putLong("ads", last_showing).apply();

            // fall back to StartApp only when no interstitial was shown
            boolean next = true;
            if (!ID_GOOGLE.trim().isEmpty()) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    next = false;
                }

                // A new load is requested on every call that passes the interval check, whether or
                // not an ad was just shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            // StartApp is used only when the interstitial was not ready or its ID is blank.
            if (!ID_STARTAPP.trim().isEmpty() && next) {
                StartAppAd.showAd(context);
            }

        }

    }


    public interface NativeAdListener {
        void onNativeAds(ArrayList<UnifiedNativeAd> nativeAds);
    }

    public void admob_native(final int size, final NativeAdListener listener) {
        if (ID_GOOGLE_NATIVE.trim().isEmpty()) {
            return;
        }
        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();
        AdLoader adLoader = new AdLoader.Builder(context, ID_GOOGLE_NATIVE)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        natives.add(unifiedNativeAd);
                        // The listener fires once the count reaches size exactly. With fewer
                        // successes, delivery waits for the failure callback.
                        if (natives.size() == size) {
                            listener.onNativeAds(natives);
                        }

                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .build())
                .withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // On failure the listener receives the ads collected so far, which may be
                        // an empty list.
                        listener.onNativeAds(natives);
                    }
                })
                .build();

        adLoader.loadAds(new AdRequest.Builder().build(), size);

    }

}
