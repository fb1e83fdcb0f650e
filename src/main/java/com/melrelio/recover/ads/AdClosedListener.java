/*
 * Close event that the interstitial loaders fire after a dismissal, after a show failure, or when
 * no ad is loaded.
 */
package com.melrelio.recover.ads;

public interface AdClosedListener {
    void onAdClosed();
}
