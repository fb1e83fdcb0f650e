// Stand-in for the lib.mediation.ads mediation SDK, an ad service that the registries here do not
// serve: only the members that AdManager calls.
package lib.mediation.ads.listener;

public interface AdEventListener {

    void onAdLoaded();

    void onAdFailed();

    void onAdClicked();
}
