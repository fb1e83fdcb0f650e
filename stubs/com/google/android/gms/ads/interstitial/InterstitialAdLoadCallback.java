// Stand-in for Google Mobile Ads (play-services-ads), an ad service that the registries here do not
// serve: only the members that the app's interstitial loaders call.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
