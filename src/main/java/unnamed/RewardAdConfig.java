package unnamed;

public class RewardAdConfig {
    // The adapter of the rewarded screen's item: a native card, shown as a view.
    public static final String DEFAULT_PLACEMENT = NativeCardAd.class.getName();
}
