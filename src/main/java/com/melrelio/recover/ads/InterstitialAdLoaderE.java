/*
 * Keeps one interstitial for a fixed ad unit in a lazily created singleton; AdManager uses it as
 * the fallback for loader C and wraps the caller's callback in DelayedCloseListener. load() starts
 * an asynchronous request with the application context, and success stores the ad so that
 * isLoaded() becomes true. showAd() records the listener and displays the ad. Dismissal or a show
 * failure clears the ad and then notifies that listener, so load() must run again before the next
 * show.
 */
package com.melrelio.recover.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melrelio.recover.RecoveryApplication;

public class InterstitialAdLoaderE {
    private static InterstitialAdLoaderE instance;
    private String adUnitId;
    private InterstitialAd interstitialAd;
    /**
     * Overwritten by every showAd() call; when the ad closes, only the latest listener is
     * notified.
     */
    private AdClosedListener listener;

    private InterstitialAdLoaderE() {
        adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_E";
    }

    public static InterstitialAdLoaderE getInstance() {
        if (instance == null) {
            instance = new InterstitialAdLoaderE();
        }
        return instance;
    }


    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(RecoveryApplication.getInstance(), adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                InterstitialAdLoaderE.this.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Nulling first keeps isLoaded() false by the time the delayed callback
                        // runs.
                        InterstitialAdLoaderE.this.interstitialAd = null;
                        if (listener != null) listener.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show still counts as a close for the listener.
                        InterstitialAdLoaderE.this.interstitialAd = null;
                        if (listener != null) listener.onAdClosed();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("ADError", loadAdError.getMessage());
                // No further attempt is made until load() is called again.
                InterstitialAdLoaderE.this.interstitialAd = null;
            }
        });
    }

    public void showAd(Activity activity, AdClosedListener listener) {
        this.listener = listener;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            // When empty, the listener fires synchronously; for a DelayedCloseListener, that still
            // means a 100 ms wait before the callback.
            if (listener != null) listener.onAdClosed();
        }
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void load() {
        try {
            requestAd();
        } catch (Exception e) {
            interstitialAd = null;
            Log.e("ADError", Log.getStackTraceString(e));
        }
    }
}
