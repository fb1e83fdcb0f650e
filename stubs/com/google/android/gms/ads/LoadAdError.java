// Stand-in for Google Mobile Ads (play-services-ads), an ad service that the registries here do not
// serve: only the members that the app's interstitial loaders call.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
