// Stand-in for the lib.mediation.ads mediation SDK, an ad service that the registries here do not
// serve: only the members that AdManager calls.
package lib.mediation.ads.placement;

public enum AdPlacement {
    AD_MODEL_LIGHT_MIDDLE
}
