/*
 * Tests AdManager's interstitial calls against the five loader singletons. Each test begins with
 * every loader emptied, loads only what it needs, idles the main looper so the loads finish, then
 * calls a show method and checks what the BooleanCallback received. A falls back to D, C falls
 * back to E with a result delayed 100 ms, and B has no fallback.
 */
package com.melrelio.recover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melrelio.recover.callback.BooleanCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The interstitial chain: which loader shows when one is empty, and what the callback is told.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Each callback call appends its value, so the list shows both the count and the order of
     * results.
     */
    private final List<Boolean> results = new ArrayList<>();
    private final BooleanCallback callback = results::add;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The loaders are singletons: showing a loaded one empties it.
        InterstitialAdLoaderA.getInstance().showAd(activity, null);
        InterstitialAdLoaderB.getInstance().showAd(activity, null);
        InterstitialAdLoaderC.getInstance().showAd(activity, null);
        InterstitialAdLoaderD.getInstance().showAd(activity, null);
        InterstitialAdLoaderE.getInstance().showAd(activity, null);
    }

    @Test
    public void emptyAFallsBackToD() {
        InterstitialAdLoaderD.getInstance().load();
        // Idling lets the load complete before the show call.
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.getInstance().showInterstitialA(activity, callback);

        assertEquals(Arrays.asList(true), results);
        // D has been emptied by showing, which shows that D, not A, served the ad.
        assertFalse(InterstitialAdLoaderD.getInstance().isLoaded());
    }

    @Test
    public void emptyChainReportsFalse() {
        // With every loader empty, this call reports false, the first entry in results.
        AdManager.getInstance().showInterstitialA(activity, callback);

        // B has no fallback, even while every other loader holds an ad.
        InterstitialAdLoaderA.getInstance().load();
        InterstitialAdLoaderC.getInstance().load();
        InterstitialAdLoaderD.getInstance().load();
        InterstitialAdLoaderE.getInstance().load();
        shadowOf(Looper.getMainLooper()).idle();
        AdManager.getInstance().showInterstitialB(activity, callback);

        // The second false comes from showInterstitialB while A, C, D and E all hold ads.
        assertEquals(Arrays.asList(false, false), results);
        assertTrue(InterstitialAdLoaderA.getInstance().isLoaded()
                && InterstitialAdLoaderC.getInstance().isLoaded()
                && InterstitialAdLoaderD.getInstance().isLoaded()
                && InterstitialAdLoaderE.getInstance().isLoaded());
    }

    @Test
    public void emptyCFallsBackToEWhichReportsAfter100Ms() {
        InterstitialAdLoaderE.getInstance().load();
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.getInstance().showInterstitialC(activity, callback);

        // Nothing yet: E reports its result only after 100 ms of looper time.
        assertEquals(Collections.emptyList(), results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList(true), results);
    }
}
