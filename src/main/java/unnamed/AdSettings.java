package unnamed;

// Settings a request is loaded with; config is the set read at start (ConfigLoader).
public class AdSettings {
    public static final AdSettings DEFAULT = new AdSettings(true);
    public static AdSettings config = DEFAULT;

    public final boolean enabled;

    public AdSettings(boolean enabled) {
        this.enabled = enabled;
    }

    // Whether a request with these settings may load: both they and the start-up set allow ads.
    public boolean allowsAds() {
        return enabled && (config == null || config.enabled);
    }
}
