package adcontrol;

/** The same shared interstitial state under the name ApplicationHolder uses (AdState.ad is AdManager.ad). */
public final class AdState extends AdManager {
}
