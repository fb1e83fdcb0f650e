// Stand-in for the lib.mediation.ads mediation SDK, an ad service that the registries here do not
// serve: only the members that AdManager calls.
// A native ad loads for a key that init registered and fails for any other.
package lib.mediation.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdController {

    private static final AdController INSTANCE = new AdController();

    private final Set<String> keys = new HashSet<>();

    public static AdController getInstance() {
        return INSTANCE;
    }

    public void init(Context context, List<AdUnitRequest> requests) {
        for (AdUnitRequest request : requests) {
            keys.add(request.key);
        }
    }

    public void loadAd(NativeAd nativeAd) {
        if (nativeAd.getEventListener() == null) {
            return;
        }
        if (keys.contains(nativeAd.getKey())) {
            nativeAd.getEventListener().onAdLoaded();
        } else {
            nativeAd.getEventListener().onAdFailed();
        }
    }

    public static class AdUnitRequest {

        private String key;

        public void setKey(String key) {
            this.key = key;
        }

        public void setNetKey(String netKey) {
        }
    }
}
