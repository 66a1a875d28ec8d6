/*
 * Runs SnjaAds under Robolectric against the stubbed ad SDK and checks what it leaves behind: the
 * time saved in the adstimer preferences, the interstitial's loaded flag, the log entries the stub
 * writes on each show, the children of a banner container and the lists given to native-ad
 * callbacks. Each test builds a fresh SnjaAds, and network loss is simulated through the
 * ConnectivityManager shadow, which the stubs check before each load.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void offline() {
        // Clearing the active network makes the stub MobileAds.online return false, so later stub
        // loads fail with error 2.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private long stored() {
        // Gives 0 when nothing has been stored.
        return context.getSharedPreferences("adstimer", Context.MODE_PRIVATE).getLong("ads", 0);
    }

    @Test
    public void initStoresPastTimeAndLoadsInterstitial() {
        SnjaAds ads = new SnjaAds(context);
        // The constructor is expected to store a time well in the past, so the first show is not
        // held back.
        assertEquals(new Date("01/01/2018").getTime(), stored());
        assertTrue(ads.interstitialAd.isLoaded());
    }

    @Test
    public void bannerLeavesOneAdViewAndNoneOffline() {
        SnjaAds ads = new SnjaAds(context);
        FrameLayout container = new FrameLayout(context);
        ads.banner(container);
        ads.banner(container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        offline();
        ads.banner(container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void showOncePerInterval() {
        SnjaAds ads = new SnjaAds(context);
        long before = System.currentTimeMillis();
        ads.show();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(stored() >= before && stored() <= System.currentTimeMillis());
        // The stub show clears the loaded flag, so true here means a new load followed the close.
        assertTrue(ads.interstitialAd.isLoaded());
        ads.show();
        // This call comes right after the stored time was refreshed, so nothing should be shown
        // and the count stays 1.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void nativesHandedOnceWithWhatLoaded() {
        SnjaAds ads = new SnjaAds(context);
        List<Integer> sizes = new ArrayList<>();
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        // For 7, the stub hands over 5 ads and then reports error 3, and the callback should run
        // once with those 5.
        ads.admob_native(7, nativeAds -> sizes.add(nativeAds.size()));
        offline();
        // Offline, the load fails before any ad, so the callback gets an empty list.
        ads.admob_native(3, nativeAds -> sizes.add(nativeAds.size()));
        assertEquals(Arrays.asList(3, 5, 0), sizes);
    }
}
