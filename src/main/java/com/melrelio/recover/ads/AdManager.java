/*
 * Routes interstitial show requests to five single-ad loaders and reports the outcome through a
 * BooleanCallback, and also registers and loads native ads through the mediation AdController.
 * Each showInterstitial method first checks its loader's isLoaded(). When an ad is present, that
 * ad is shown and the callback receives true once the ad closes. Otherwise the request either
 * falls through to a fallback loader (A to D, C to E) or reports false at once (B, D, E).
 * Callbacks may be null, and every notification is guarded.
 */
package com.melrelio.recover.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import lib.mediation.ads.AdController;
import lib.mediation.ads.NativeAd;
import lib.mediation.ads.placement.AdPlacement;
import lib.mediation.ads.listener.AdEventListener;
import com.melrelio.recover.callback.BooleanCallback;

public class AdManager {
    /**
     * Created lazily; getInstance() is synchronized, so concurrent first calls still build a
     * single instance.
     */
    private static AdManager instance;

    private String languageCode;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Example: if A is empty and D is loaded, D's ad is shown and true is reported on close; if
     * both are empty, false is reported.
     */
    public void showInterstitialA(Activity activity, final BooleanCallback callback) {
        if (InterstitialAdLoaderA.getInstance().isLoaded()) {
            InterstitialAdLoaderA.getInstance().showAd(activity, new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.onValueChanged(true);
                }
            });
        } else {
            // The same callback is passed on, so the caller's result comes from D instead.
            showInterstitialD(activity, callback);
        }
    }

    public void showInterstitialB(Activity activity, final BooleanCallback callback) {
        if (InterstitialAdLoaderB.getInstance().isLoaded()) {
            InterstitialAdLoaderB.getInstance().showAd(activity, new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.onValueChanged(true);
                }
            });
        } else {
            if (callback != null) callback.onValueChanged(false);
        }
    }

    public void showInterstitialC(Activity activity, final BooleanCallback callback) {
        if (InterstitialAdLoaderC.getInstance().isLoaded()) {
            InterstitialAdLoaderC.getInstance().showAd(activity, new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.onValueChanged(true);
                }
            });
        } else {
            showInterstitialE(activity, callback);
        }
    }

    public void showInterstitialD(Activity activity, final BooleanCallback callback) {
        if (InterstitialAdLoaderD.getInstance().isLoaded()) {
            InterstitialAdLoaderD.getInstance().showAd(activity, new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    if (callback != null) callback.onValueChanged(true);
                }
            });
        } else {
            if (callback != null) callback.onValueChanged(false);
        }
    }

    public void showInterstitialE(Activity activity, final BooleanCallback callback) {
        if (InterstitialAdLoaderE.getInstance().isLoaded()) {
            // E's close goes through DelayedCloseListener, which reports true after 100 ms rather
            // than directly.
            InterstitialAdLoaderE.getInstance().showAd(activity, new DelayedCloseListener(callback));
        } else {
            if (callback != null) callback.onValueChanged(false);
        }
    }

    public void initialize(final Context context) {
        List<AdController.AdUnitRequest> adRequests = new ArrayList<>();
        adRequests.add(buildRequest("result_key", "YOUR_NATIVE_AD_UNIT_ID"));
        AdController.getInstance().init(context, adRequests);
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void showNativeAd(Context context, FrameLayout layout, String key, AdPlacement adPlacement, boolean allowMediation, AdEventListener eventListener) {
        // A null container ends the call silently, and the event listener is not notified.
        if (layout == null) return;
        // A new NativeAd is configured on every call and handed to AdController, which does the
        // loading.
        NativeAd nativeAd = new NativeAd(context);
        nativeAd.setContainer(layout);
        nativeAd.setPlacement(adPlacement);
        nativeAd.setKey(key);
        nativeAd.setAllowMediation(allowMediation);
        nativeAd.setEventListener(eventListener);
        AdController.getInstance().loadAd(nativeAd);
    }

    private AdController.AdUnitRequest buildRequest(String key, String netKey) {
        AdController.AdUnitRequest adRequest = new AdController.AdUnitRequest();
        adRequest.setKey(key);
        // TextUtils.isEmpty is true for both null and "", so an empty network key leaves that
        // field at the request's default.
        if (!TextUtils.isEmpty(netKey)) adRequest.setNetKey(netKey);
        return adRequest;
    }
}
