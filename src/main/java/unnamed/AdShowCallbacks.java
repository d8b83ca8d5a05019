package unnamed;

public abstract class AdShowCallbacks extends MediationInterstitialAdapter {
}
