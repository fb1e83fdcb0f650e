// Stand-in for the lib.mediation.ads mediation SDK, an ad service that the registries here do not
// serve: only the members that AdManager calls.
package lib.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import lib.mediation.ads.listener.AdEventListener;
import lib.mediation.ads.placement.AdPlacement;

public class NativeAd {

    private String key;
    private AdEventListener eventListener;

    public NativeAd(Context context) {
    }

    public void setContainer(FrameLayout container) {
    }

    public void setPlacement(AdPlacement placement) {
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAllowMediation(boolean allowMediation) {
    }

    public void setEventListener(AdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    String getKey() {
        return key;
    }

    AdEventListener getEventListener() {
        return eventListener;
    }
}
