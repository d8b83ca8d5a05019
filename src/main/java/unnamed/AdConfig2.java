package unnamed;

// Settings a request is loaded with; config is the set read at start (ConfigLoader).
public class AdConfig2 {
    public static final AdConfig2 DEFAULT = new AdConfig2(true);
    public static AdConfig2 config = DEFAULT;

    public final boolean enabled;

    public AdConfig2(boolean enabled) {
        this.enabled = enabled;
    }

    // Whether a request with these settings may load: both they and the start-up set allow ads.
    public boolean allowsAds() {
        return enabled && (config == null || config.enabled);
    }
}
